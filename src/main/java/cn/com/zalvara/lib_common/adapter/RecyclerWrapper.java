/*
 * A RecyclerView that wraps every adapter set on it in an AdapterWrapper and passes header views
 * on to that wrapper.
 */
package cn.com.zalvara.lib_common.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerWrapper extends RecyclerView {
    private AdapterWrapper adapterWrapper;

    public RecyclerWrapper(@NonNull Context context) {
        super(context);
    }

    public RecyclerWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerWrapper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Every adapter set here is wrapped, so getAdapter() on this view returns the wrapper, not
        // the adapter passed in. Null clears the list.
        AdapterWrapper adapterWrapper = adapter == null ? null : new AdapterWrapper(adapter);
        // Each setAdapter call builds a new wrapper, so headers added for an earlier adapter do
        // not carry over.
        this.adapterWrapper = adapterWrapper;
        super.setAdapter(adapterWrapper);
    }

    public void addHeaderView(View view){
        // Headers added before any adapter is set are dropped, since there is no wrapper yet to
        // hold them.
        if (adapterWrapper == null)
            return;
        adapterWrapper.addHeaderView(view);
    }

    public void removeHeaderView(View view){

    }
}
