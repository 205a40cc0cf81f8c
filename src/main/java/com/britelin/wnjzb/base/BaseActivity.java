package com.britelin.wnjzb.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the screen's binding VB (found from the subclass's generic superclass), shows it, then
 * runs the hooks through initialize().
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        initialize();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding() {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        try {
            return (VB) ((Class<?>) type).getMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the hooks once each, views first; a screen that overrides it calls the ones it needs. */
    protected void initialize() {
        initView();
        initData();
        setupContent();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setupContent() {
    }

    public VB getBinding() {
        return binding;
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }
}
