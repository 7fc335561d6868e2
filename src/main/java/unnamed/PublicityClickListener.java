/*
 * When clicked, opens the URL given at construction through PublicityWidget.openUri.
 */
package unnamed;

import android.view.View;

import harsha.smx.library.publicity_widgets.PublicityWidget;

/**
 * {@link View.OnClickListener} that opens the widget's uri on click
 *
 */
public final class PublicityClickListener implements View.OnClickListener {
    /**
     * Supplies only the context for openUri; the URL comes from the separate url field, not from
     * the widget.
     */
    final PublicityWidget widget;
	final String url;

    public PublicityClickListener(final PublicityWidget publicityWidget,
			String url) {
        super();
        this.widget = publicityWidget;
		this.url = url;
    }

    @Override
    public final void onClick(final View v) {
		PublicityWidget.openUri(widget.getContext(), url);
    }
}
