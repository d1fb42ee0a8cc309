/*
 * Binds the activity_booking layout to typed view references. inflate loads the layout without
 * attaching it and passes the root to bind. bind finds six child views by id and hands them, with
 * the root, to the private constructor. bind either returns a binding whose six public fields are
 * all non-null or throws, so callers never see a partly filled binding.
 */
package com.galrovo.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.galrovo.clientapp.R;

/**
 * Every field is final and set only in the constructor, so one instance always refers to the views
 * of a single inflated tree.
 */
public final class ActivityBookingBinding implements ViewBinding {
    public final TextInputEditText bookingDateInput;
    public final TextInputEditText bookingNotesInput;
    public final MaterialAutoCompleteTextView bookingServiceInput;
    public final TextView formSummary;
    /**
     * Typed as CoordinatorLayout because bind casts the root to that type; if the root element of
     * activity_booking is anything else, bind throws ClassCastException.
     */
    private final CoordinatorLayout rootView;
    public final MaterialButton submitBookingButton;
    public final MaterialToolbar topToolbar;

    private ActivityBookingBinding(CoordinatorLayout rootView, TextInputEditText bookingDateInput, TextInputEditText bookingNotesInput, MaterialAutoCompleteTextView bookingServiceInput, TextView formSummary, MaterialButton submitBookingButton, MaterialToolbar topToolbar) {
        this.rootView = rootView;
        this.bookingDateInput = bookingDateInput;
        this.bookingNotesInput = bookingNotesInput;
        this.bookingServiceInput = bookingServiceInput;
        this.formSummary = formSummary;
        this.submitBookingButton = submitBookingButton;
        this.topToolbar = topToolbar;
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBookingBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build the root's layout params from,
        // and nothing is attached; the caller adds the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    public static ActivityBookingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is always left to addView, because LayoutInflater.inflate with attachToRoot
        // true returns the parent, and bind would then search the wrong root. When attachToParent
        // is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_booking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBookingBinding bind(View rootView) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.bookingDateInput;
        // Lookups run in a fixed order and stop at the first view that is not found, so only that
        // one is named in the error.
        TextInputEditText bookingDateInput = ViewBindings.findChildViewById(rootView, id);
        if (bookingDateInput != null) {
            id = R.id.bookingNotesInput;
            TextInputEditText bookingNotesInput = ViewBindings.findChildViewById(rootView, id);
            if (bookingNotesInput != null) {
                id = R.id.bookingServiceInput;
                MaterialAutoCompleteTextView bookingServiceInput = ViewBindings.findChildViewById(rootView, id);
                if (bookingServiceInput != null) {
                    id = R.id.formSummary;
                    TextView formSummary = ViewBindings.findChildViewById(rootView, id);
                    if (formSummary != null) {
                        id = R.id.submitBookingButton;
                        MaterialButton submitBookingButton = ViewBindings.findChildViewById(rootView, id);
                        if (submitBookingButton != null) {
                            id = R.id.topToolbar;
                            MaterialToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
                            if (topToolbar != null) {
                                return new ActivityBookingBinding((CoordinatorLayout) rootView, bookingDateInput, bookingNotesInput, bookingServiceInput, formSummary, submitBookingButton, topToolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if bookingNotesInput is absent, id
        // still holds R.id.bookingNotesInput and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
