/*
 * Wires five sample buttons in the index layout to click listeners. Each listener calls the
 * matching sample method on the activity. bind runs when ButterKnife.bind is called from the
 * activity's onCreate, and the lookups use the layout set just before.
 */
package com.galberio.app.temp;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class SampleIndexActivity$$ViewBinder<T extends SampleIndexActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the inflated layout. The quoted method
        // name is used in that failure message.
        view = finder.findRequiredView(source, R.id.sample_0_btn, "method 'sample_0'");
        view.setOnClickListener(new SampleZeroClickListener(this, target));
        view = finder.findRequiredView(source, R.id.sample_1_btn, "method 'sample_1'");
        view.setOnClickListener(new IndexSample1ClickListener(this, target));
        view = finder.findRequiredView(source, R.id.sample_4_btn, "method 'sample_4'");
        view.setOnClickListener(new IndexSample4ClickListener(this, target));
        view = finder.findRequiredView(source, R.id.sample_5_btn, "method 'sample_5'");
        view.setOnClickListener(new IndexSample5ClickListener(this, target));
        view = finder.findRequiredView(source, R.id.sample_12_btn, "method 'sample_12'");
        view.setOnClickListener(new IndexSample12ClickListener(this, target));
    }

    /**
     * No view fields are held, so there is nothing to clear when unbinding.
     */
    @Override public void unbind(T target) {
    }
}
