/*
 * Runs once a file size lookup ends and either asks the user to confirm the download or starts it
 * at once. It reads the file name and size from the fetcher's holder, and on confirmation passes
 * itself to the click listener, which can reach the fetcher through getSizeFetcher.
 */
package unnamed;

import android.app.AlertDialog;

import app.strings.StringDecoder;

class DownloadConfirmTask implements Runnable {
    private final SizeFetcher sizeFetcher;

    @Override
    public void run() {
        // A dialog is shown only when the activity's hideMode flag is set; otherwise the download
        // is queued with no prompt.
        if (WebViewSetup.getActivity(DownloadHandler.webSetup(SizeFetcher.getHolder(sizeFetcher))).hideMode) {
            AlertDialog.Builder builder = new AlertDialog.Builder(WebViewSetup.getActivity(DownloadHandler.webSetup(SizeFetcher.getHolder(sizeFetcher))));
            builder.setTitle(StringDecoder.getDialogTitle());
            // The size part is added only when the holder has a size, which is null after a failed
            // lookup or a negative length.
            builder.setMessage(StringDecoder.getMessagePrefix() + SizeFetcher.getHolder(sizeFetcher).fileName + (SizeFetcher.getHolder(sizeFetcher).size == null ? "" : StringDecoder.getSeparator() + SizeFetcher.getHolder(sizeFetcher).size));
            builder.setPositiveButton(StringDecoder.getPositiveLabel(), new ConfirmClickListener(this));
            builder.setNegativeButton(StringDecoder.getNegativeLabel(), null);
            builder.show();
        } else {
            DownloadConfirmTask.this.sizeFetcher.webxz();
        }
    }

    DownloadConfirmTask(SizeFetcher sizeFetcher) {
        this.sizeFetcher = sizeFetcher;
    }

    static SizeFetcher getSizeFetcher(DownloadConfirmTask task) {
        return task.sizeFetcher;
    }
}
