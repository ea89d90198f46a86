/*
 * Fragment whose only member is a RecyclerView field, which ActiveOrderFragment_ViewBinding fills
 * from its view.
 */
package com.telnovo.catalogue.myorder;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class ActiveOrderFragment extends Fragment {

    RecyclerView recyclerView;
}
