/*
 * Plays two roles fixed at construction. As an insets listener, it turns window insets into view
 * padding. As an action, it forwards the arguments to the one ActionReceiver method that mode
 * selects.
 */
package app.listeners;

import core.ViewListener;
import core.WindowInsetsHolder;

import android.view.View;

import textfield.InsetsHandler;

import actions.ActionArgs;
import actions.ActionBase;
import actions.ActionReceiver;

import graphics.InsetsData;

public final class WindowInsetsPadder implements ViewListener, InsetsHandler, ActionBase {
    public final int mode;

    public WindowInsetsPadder(int mode) {
        this.mode = mode;
    }

    @Override
    public void apply(ActionReceiver actionReceiver, ActionArgs actionArgs) {
        // Modes 2 to 5 call receive, accept, process and reset; every other mode, including 0 and
        // 1, calls finish. reset and finish ignore the arguments.
        switch (this.mode) {
            case 2:
                actionReceiver.receive(actionArgs);
                return;
            case 3:
                actionReceiver.accept(actionArgs);
                return;
            case 4:
                actionReceiver.process(actionArgs);
                return;
            case 5:
                actionReceiver.reset();
                return;
            default:
                actionReceiver.finish();
                return;
        }
    }

    // Pads the view by the insets of type mask 7.
    @Override
    public WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder windowInsetsHolder) {
        InsetsData insets = windowInsetsHolder.impl.getInsets(7);
        // Padding is replaced rather than added, so any earlier padding on the view is overwritten
        // on each pass.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsetsHolder;
    }
}
