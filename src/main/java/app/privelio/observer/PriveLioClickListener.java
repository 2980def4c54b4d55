/*
 * Click listener that forwards every click to PriveLioMainScreen.onClick, with the same behaviour
 * whatever type is.
 */
package app.privelio.observer;

import android.view.View;

import com.example.antivirus.applock.clean.functions.privelio.screens.PriveLioMainScreen;

/**
 * 文件名称: app.privelio.observer.PriveLioClickListener
 * 功能描述: 视图点击回调监听类<br>
 */

public final class PriveLioClickListener implements View.OnClickListener {
    public final PriveLioMainScreen screen;
    /**
     * Stored but not consulted by onClick.
     */
    public final int type;

    public PriveLioClickListener(PriveLioMainScreen screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.onClick(view);
    }
}
