/*
 * Reacts to touch-exploration changes by adjusting how accessibility treats the end icon of a text
 * input whose dropdown field is not editable. It reaches the field and the icon by casting the
 * wrapped InputContentReceiver's activity to TextInputDelegate. equals and hashCode both delegate
 * to that receiver, so two wrappers around equal receivers are equal and hash alike.
 */
package app.compat;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import app.listeners.InputContentReceiver;

import textfield.TextInputDelegate;

import support.CompatHelper;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final InputContentReceiver listener;

    public TouchExplorationListener(InputContentReceiver inputContentReceiver) {
        this.listener = inputContentReceiver;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        return this.listener.equals(((TouchExplorationListener) obj).listener);
    }

    @Override
    public final int hashCode() {
        return this.listener.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        TextInputDelegate textInputDelegate = (TextInputDelegate) this.listener.activity;
        AutoCompleteTextView autoCompleteTextView = textInputDelegate.autoCompleteTextView;
        // With exploration turned on, the icon is hidden from accessibility; with it off, the icon
        // is exposed. A missing or editable field leaves the icon untouched.
        if (autoCompleteTextView != null && !CompatHelper.isEditable(autoCompleteTextView)) {
            int importance = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            if (!enabled) {
                importance = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
            }
            textInputDelegate.endIconView.setImportantForAccessibility(importance);
        }
    }
}
