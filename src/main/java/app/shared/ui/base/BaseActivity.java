/*
 * Gives each screen one view binding. onCreate inflates the binding, makes its root the content
 * view, and then hands it to initView.
 */
package app.shared.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/** A screen built from a view binding: inflateBinding makes it, initView fills it. */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    public VB getBinding() {
        return binding;
    }

    public abstract VB inflateBinding(LayoutInflater inflater);

    public void initView(VB binding, Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before setContentView and initView run, since both read it,
        // so inflateBinding must not return null.
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initView(binding, savedInstanceState);
    }
}
