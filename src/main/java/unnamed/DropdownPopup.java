package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

/**
 * Implementation of a spinner popup using {@link ListPopupWindow}. Used
 * internally by {@link DropdownSpinner}.
 *
 * <p>Specifically, {@link DropdownPopup} implements list popup functionality for {@code DropdownSpinner}.
 * This class is responsible for the initialization of the popup, maintaining the list of items,
 * and ensuring the popup is properly configured.</p>
 */
final class DropdownPopup extends ListPopupWindow implements PopupDisplay {

    /**
     * List adapter into the popup.
     */
    ListAdapter adapter;
    
    /**
     * Title of the popup. May be null.
     */
    private CharSequence title;

    /**
     * Anchors the popup to the spinner and makes it modal; item clicks go through
     * DropdownItemClickListener.
     */
    public DropdownPopup(DropdownSpinner spinner, Context context, int defStyle) {
        super(context, null, defStyle);
        this.spinner = spinner;
        setAnchorView(spinner);
        setModal(true);
        setPromptPosition(POSITION_PROMPT_ABOVE);
        setOnItemClickListener(new DropdownItemClickListener(spinner, new SpinnerItemListener(this, spinner)));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
    	super.setAdapter(adapter);
    	// Kept here because show() measures it, which needs it to also be a SpinnerAdapter when
    	// width is WRAP_CONTENT.
    	this.adapter = adapter;
    }
    
    @Override
    public void setTitle(CharSequence title) {
    	this.title = title;
    }
    
    @Override
    public void show(){
        final int spinnerPaddingLeft = spinner.getPaddingLeft();
        final int spinnerPaddingRight = spinner.getPaddingRight();
        int width;

        // The spinner's inner width is the minimum, wider if content needs it. Example: width 300,
        // paddings 16 and 16, content 200 gives 268; content 320 gives 320.
        if (spinner.dropDownWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            width = Math.max(spinner.measureContentWidth((SpinnerAdapter) adapter, getBackground()),
                    spinner.getWidth() - spinnerPaddingLeft - spinnerPaddingRight);
        } else if (spinner.dropDownWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            width = spinner.getWidth() - spinnerPaddingLeft - spinnerPaddingRight;
        } else {
            // Any other value is passed on unchanged as the width.
            width = spinner.dropDownWidth;
        }

        setContentWidth(width);

        int horizontalOffset = 0;
        final Drawable abg = getBackground();

        // Shifts left by the background's left padding so the list content, not its frame, lines
        // up with the spinner's content. Example: padding 8 and spinner padding 16 give offset 8.
        if (abg != null) {
            // tempRect belongs to the spinner and is overwritten here.
            abg.getPadding(spinner.tempRect);
            horizontalOffset += -spinner.tempRect.left;
        }

        setHorizontalOffset(horizontalOffset + spinnerPaddingLeft);
        setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);

        super.show();
        // Set after super.show() so they act on the list the popup is now showing.
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        setSelection(spinner.getSelectedItemPosition());
    }

    /**
     * Backing parent spinner.
     */
    final DropdownSpinner spinner;

}
