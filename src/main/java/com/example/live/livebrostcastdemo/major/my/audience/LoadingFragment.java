/*
 * Shows the living_loading layout as a fragment; attachToRoot is false so the FragmentManager, not
 * the inflater, adds the view to container.
 */
package com.example.live.livebrostcastdemo.major.my.audience;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.live.livebrostcastdemo.R;

public class LoadingFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.living_loading,
                container, false);
    }
}
