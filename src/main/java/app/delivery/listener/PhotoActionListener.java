package app.delivery.listener;

/**
 * Implemented by the screen that hosts the photo pager; the pager checks for it on a long click.
 */
public interface PhotoActionListener {
}
