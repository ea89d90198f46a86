/*
 * Fragment holding only a recyclerView field, set by HomeFragment17072021_ViewBinding.
 */
package com.telnovo.catalogue.home;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class HomeFragment17072021 extends Fragment {
    RecyclerView recyclerView;
}
