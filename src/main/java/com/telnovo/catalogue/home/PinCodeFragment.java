/*
 * Fragment holding one RecyclerView field, which PinCodeFragment_ViewBinding assigns from the view
 * it is given.
 */
package com.telnovo.catalogue.home;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class PinCodeFragment extends Fragment {
    RecyclerView recyclerView;


    public PinCodeFragment() {

    }

}
