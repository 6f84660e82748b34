package base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.util.LanguageUtils;
import kotlin.jvm.functions.Function1;

/**
 * A screen built from a view binding: the binding is inflated by getBindingInflater(), then initView,
 * initData and initListener run in that order. The saved language applies to every screen.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB binding;

    @NonNull
    public abstract Function1<LayoutInflater, VB> getBindingInflater();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.INSTANCE.attachLanguage(newBase, ""));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBindingInflater().invoke(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
        initListener();
    }

    public VB getBinding() {
        return binding;
    }
}
