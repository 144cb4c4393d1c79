/*
 * Dialog button handler that, when pressed, calls webxz() on the object
 * DownloadConfirmTask.getSizeFetcher returns for the stored task.
 */
package unnamed;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final DownloadConfirmTask task;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadConfirmTask.getSizeFetcher(task).webxz();
    }

    ConfirmClickListener(DownloadConfirmTask task) {
        this.task = task;
    }
}
