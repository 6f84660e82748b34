package listener;

import android.view.View;

/** A click handler that one screen or dialog shares among its views; onClick tells them apart by id. */
public interface ClickListener extends View.OnClickListener {
}
