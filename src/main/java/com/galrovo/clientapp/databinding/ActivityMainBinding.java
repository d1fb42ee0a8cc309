/*
 * Binds the activity_main layout to typed view references. inflate loads the layout unattached,
 * optionally adds it to a parent, and passes the root to bind. bind looks up 18 child views by id
 * in a fixed order: nine MaterialButtons, six TextViews, an ImageView, a MaterialCardView and a
 * MaterialToolbar. When all of them are found, it passes them with the root to the private
 * constructor. If any lookup returns null, bind throws, and the message names the id of that view.
 * Callers therefore hold either a complete binding or none.
 */
package com.galrovo.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galrovo.clientapp.R;

/**
 * All 18 public fields are final and assigned once in the constructor, so they stay tied to the
 * tree that bind searched for as long as the binding exists.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final TextView accountSummary;
    public final MaterialButton callUsButton;
    public final MaterialButton configureSyncButton;
    public final TextView connectionBadge;
    public final MaterialButton emailUsButton;
    public final TextView heroSubtitle;
    public final TextView heroTitle;
    public final ImageView logoImage;
    public final MaterialButton openBookingButton;
    public final MaterialButton openSettingsButton;
    public final MaterialButton openSupportButton;
    public final MaterialButton quickBookingButton;
    public final MaterialButton quickSupportButton;
    /**
     * Private and reached only through getRoot; bind casts the inflated root to CoordinatorLayout,
     * so the root element of activity_main must be one, or bind throws ClassCastException.
     */
    private final CoordinatorLayout rootView;
    /**
     * Typed as MaterialCardView, so the view with this id must be a MaterialCardView or a subclass
     * of it.
     */
    public final MaterialCardView syncPromptCard;
    public final TextView syncPromptText;
    public final TextView toolsSummary;
    public final MaterialToolbar topToolbar;
    public final MaterialButton whatsAppButton;

    /**
     * Parameters are positional and nine of them are MaterialButtons and six are TextViews. If two
     * same-typed arguments are swapped at the call in bind, the code still compiles but the fields
     * point at the wrong views, so keep the argument order in step with the parameter list.
     */
    private ActivityMainBinding(CoordinatorLayout rootView, TextView accountSummary, MaterialButton callUsButton, MaterialButton configureSyncButton, TextView connectionBadge, MaterialButton emailUsButton, TextView heroSubtitle, TextView heroTitle, ImageView logoImage, MaterialButton openBookingButton, MaterialButton openSettingsButton, MaterialButton openSupportButton, MaterialButton quickBookingButton, MaterialButton quickSupportButton, MaterialCardView syncPromptCard, TextView syncPromptText, TextView toolsSummary, MaterialToolbar topToolbar, MaterialButton whatsAppButton) {
        this.rootView = rootView;
        this.accountSummary = accountSummary;
        this.callUsButton = callUsButton;
        this.configureSyncButton = configureSyncButton;
        this.connectionBadge = connectionBadge;
        this.emailUsButton = emailUsButton;
        this.heroSubtitle = heroSubtitle;
        this.heroTitle = heroTitle;
        this.logoImage = logoImage;
        this.openBookingButton = openBookingButton;
        this.openSettingsButton = openSettingsButton;
        this.openSupportButton = openSupportButton;
        this.quickBookingButton = quickBookingButton;
        this.quickSupportButton = quickSupportButton;
        this.syncPromptCard = syncPromptCard;
        this.syncPromptText = syncPromptText;
        this.toolsSummary = toolsSummary;
        this.topToolbar = topToolbar;
        this.whatsAppButton = whatsAppButton;
    }

    /**
     * Returns the exact root that bind received, so adding it to a window or container shows the
     * same views that the fields refer to.
     */
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The no-parent form; nothing is attached, and the root's layout params come only from
        // what the inflater can build without a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, because inflate with attachToRoot true
        // returns the parent, and bind would then cast and search the parent instead of this
        // layout's root. With attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be called directly on a view that was inflated elsewhere, as long as that view is a
     * CoordinatorLayout containing all 18 ids with the expected widget types. Otherwise it throws
     * NullPointerException for a missing id or ClassCastException for a wrong type.
     */
    public static ActivityMainBinding bind(View rootView) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.accountSummary;
        // Each lookup is cast to its variable's type, which assumes the layout declares that view
        // with a compatible type. Changing a widget type in the layout without changing it here
        // throws ClassCastException at bind time.
        TextView accountSummary = ViewBindings.findChildViewById(rootView, id);
        // Each level of nesting runs only after the previous lookup succeeded, so id always holds
        // the first id that failed when control falls through to the throw below.
        if (accountSummary != null) {
            id = R.id.callUsButton;
            MaterialButton callUsButton = ViewBindings.findChildViewById(rootView, id);
            if (callUsButton != null) {
                id = R.id.configureSyncButton;
                MaterialButton configureSyncButton = ViewBindings.findChildViewById(rootView, id);
                if (configureSyncButton != null) {
                    id = R.id.connectionBadge;
                    TextView connectionBadge = ViewBindings.findChildViewById(rootView, id);
                    if (connectionBadge != null) {
                        id = R.id.emailUsButton;
                        MaterialButton emailUsButton = ViewBindings.findChildViewById(rootView, id);
                        if (emailUsButton != null) {
                            id = R.id.heroSubtitle;
                            TextView heroSubtitle = ViewBindings.findChildViewById(rootView, id);
                            if (heroSubtitle != null) {
                                id = R.id.heroTitle;
                                TextView heroTitle = ViewBindings.findChildViewById(rootView, id);
                                if (heroTitle != null) {
                                    id = R.id.logoImage;
                                    // The only ImageView lookup; a widget with this id that is not
                                    // an ImageView or a subclass of it fails the cast.
                                    ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
                                    if (logoImage != null) {
                                        id = R.id.openBookingButton;
                                        MaterialButton openBookingButton = ViewBindings.findChildViewById(rootView, id);
                                        if (openBookingButton != null) {
                                            id = R.id.openSettingsButton;
                                            MaterialButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
                                            if (openSettingsButton != null) {
                                                id = R.id.openSupportButton;
                                                MaterialButton openSupportButton = ViewBindings.findChildViewById(rootView, id);
                                                if (openSupportButton != null) {
                                                    id = R.id.quickBookingButton;
                                                    MaterialButton quickBookingButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (quickBookingButton != null) {
                                                        id = R.id.quickSupportButton;
                                                        MaterialButton quickSupportButton = ViewBindings.findChildViewById(rootView, id);
                                                        if (quickSupportButton != null) {
                                                            id = R.id.syncPromptCard;
                                                            // The card is looked up separately from
                                                            // syncPromptText. Both must exist under the root,
                                                            // but this code does not check whether the text sits
                                                            // inside the card.
                                                            MaterialCardView syncPromptCard = ViewBindings.findChildViewById(rootView, id);
                                                            if (syncPromptCard != null) {
                                                                id = R.id.syncPromptText;
                                                                TextView syncPromptText = ViewBindings.findChildViewById(rootView, id);
                                                                if (syncPromptText != null) {
                                                                    id = R.id.toolsSummary;
                                                                    TextView toolsSummary = ViewBindings.findChildViewById(rootView, id);
                                                                    if (toolsSummary != null) {
                                                                        id = R.id.topToolbar;
                                                                        MaterialToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
                                                                        if (topToolbar != null) {
                                                                            id = R.id.whatsAppButton;
                                                                            // The last lookup. If every earlier id is present
                                                                            // and only whatsAppButton is missing, the error
                                                                            // names whatsAppButton.
                                                                            MaterialButton whatsAppButton = ViewBindings.findChildViewById(rootView, id);
                                                                            if (whatsAppButton != null) {
                                                                                // Reached only when all 18 references are non-null.
                                                                                // The root cast here is the only check on the root's
                                                                                // type.
                                                                                return new ActivityMainBinding((CoordinatorLayout) rootView, accountSummary, callUsButton, configureSyncButton, connectionBadge, emailUsButton, heroSubtitle, heroTitle, logoImage, openBookingButton, openSettingsButton, openSupportButton, quickBookingButton, quickSupportButton, syncPromptCard, syncPromptText, toolsSummary, topToolbar, whatsAppButton);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResources().getResourceName turns the int id into its full resource name for the
        // message. For example, if heroTitle is missing, id holds R.id.heroTitle, and the message
        // names that resource instead of the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
