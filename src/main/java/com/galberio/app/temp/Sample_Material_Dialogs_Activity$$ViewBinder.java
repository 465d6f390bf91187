/*
 * Implements ButterKnife's ViewBinder for Sample_Material_Dialogs_Activity or any subclass of it.
 * ButterKnife.bind(activity) finds this class by its name and calls bind with the activity as
 * target. bind looks up 25 button ids in the activity's layout, one after another, and gives each
 * button a new click-listener object built from this binder and the activity. The quoted method
 * names match the activity's show methods one to one. unbind leaves every listener in place.
 */
package com.galberio.app.temp;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

/**
 * Binds each sample button to the listener that shows its dialog; no fields are bound.
 */
public class Sample_Material_Dialogs_Activity$$ViewBinder<T extends Sample_Material_Dialogs_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, since each view is needed only until its
        // listener is set.
        View view;
        // The quoted text describes the binding and appears in the exception message if
        // R.id.show_basic is not in the layout.
        view = finder.findRequiredView(source, R.id.show_basic, "method 'showBasic'");
        // Each listener is built from the binder and the target activity, so a click can reach the
        // activity that was bound.
        view.setOnClickListener(new MaterialBasicClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_basic_no_title, "method 'showBasicNoTitle'");
        view.setOnClickListener(new MaterialBasicNoTitleClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_basic_long_content, "method 'showBasicLongContent'");
        view.setOnClickListener(new MaterialBasicLongContentClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_basic_icon, "method 'showBasicIcon'");
        view.setOnClickListener(new MaterialBasicIconClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_stacked, "method 'showStacked'");
        view.setOnClickListener(new ShowStackedListener(this, target));
        view = finder.findRequiredView(source, R.id.show_neutral, "method 'showNeutral'");
        view.setOnClickListener(new ShowNeutralListener(this, target));
        // ShowCallbacksListener goes with showCallbacks, the dialog whose three buttons all report
        // through one ButtonActionCallback.
        view = finder.findRequiredView(source, R.id.show_callbacks, "method 'showCallbacks'");
        view.setOnClickListener(new ShowCallbacksListener(this, target));
        view = finder.findRequiredView(source, R.id.show_list, "method 'showList'");
        view.setOnClickListener(new ShowListListener(this, target));
        view = finder.findRequiredView(source, R.id.show_list_no_title, "method 'showListNoTitle'");
        view.setOnClickListener(new ShowListNoTitleListener(this, target));
        view = finder.findRequiredView(source, R.id.show_long_list, "method 'showLongList'");
        view.setOnClickListener(new MaterialLongListClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_list_long_items, "method 'showListLongItems'");
        view.setOnClickListener(new MaterialListLongItemsClickListener(this, target));
        // The single-choice and multi-choice buttons follow the plain lists, and each pairs with
        // the activity method named in its quoted text.
        view = finder.findRequiredView(source, R.id.show_single_choice, "method 'showSingleChoice'");
        view.setOnClickListener(new MaterialSingleChoiceClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_single_choice_long_items, "method 'showSingleChoiceLongItems'");
        view.setOnClickListener(new MaterialSingleChoiceLongItemsClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_multi_choice, "method 'showMultiChoice'");
        view.setOnClickListener(new MaterialMultiChoiceClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_multi_choice_limited, "method 'showMultiChoiceLimited'");
        view.setOnClickListener(new MaterialMultiChoiceLimitedClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_multi_choice_long_items, "method 'showMultiChoiceLongItems'");
        view.setOnClickListener(new MaterialMultiChoiceLongItemsClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_custom_list, "method 'showCustomList'");
        view.setOnClickListener(new MaterialCustomListClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_custom_view, "method 'showCustomView'");
        view.setOnClickListener(new MaterialCustomViewClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_themed, "method 'showThemed'");
        view.setOnClickListener(new MaterialThemedClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_show_cancel_dismiss_callbacks, "method 'showShowCancelDismissCallbacks'");
        view.setOnClickListener(new MaterialShowCancelDismissClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_input_dialog, "method 'showInputDialog'");
        view.setOnClickListener(new MaterialInputDialogClickListener(this, target));
        // This button goes with showInputDialogCustomInvalidation, the dialog that uses
        // CustomInvalidationInputCallback on every text change.
        view = finder.findRequiredView(source, R.id.show_input_dialog_custom_invalidation, "method 'showInputDialogCustomInvalidation'");
        view.setOnClickListener(new MaterialInputCustomInvalidationClickListener(this, target));
        // The three progress buttons come last and match the determinate, indeterminate and
        // horizontal indeterminate progress methods.
        view = finder.findRequiredView(source, R.id.show_progress_determinate_dialog, "method 'showProgressDeterminateDialog'");
        view.setOnClickListener(new MaterialProgressDeterminateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_progress_indeterminate_dialog, "method 'showProgressIndeterminateDialog'");
        view.setOnClickListener(new MaterialProgressIndeterminateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.show_progress_horizontal_indeterminate_dialog, "method 'showProgressHorizontalIndeterminateDialog'");
        view.setOnClickListener(new MaterialProgressHorizontalClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
