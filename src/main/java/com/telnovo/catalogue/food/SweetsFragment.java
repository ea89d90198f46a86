/*
 * A fragment holding only a recyclerView field, assigned by SweetsFragment_ViewBinding.
 */
package com.telnovo.catalogue.food;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class SweetsFragment extends Fragment {
    RecyclerView recyclerView;
}
