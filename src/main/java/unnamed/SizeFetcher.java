/*
 * Looks up a download's size over HTTP, formats it, and then hands off to the confirm-or-download
 * step on the UI thread; webxz queues the actual download with the system DownloadManager. The
 * DownloadHandler holder is the shared state. run writes holder.size, DownloadConfirmTask reads
 * size and fileName, and webxz reads url and fileName and stores downloadId. Both the success path
 * and the failure path of run end in xztk.
 */
package unnamed;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

import app.strings.StringDecoder;

class SizeFetcher implements Runnable {
    private final DownloadHandler holder;
    private int contentLength;

    @Override
    public void run() {
        try {
            // filesize returns null on a connection error. parseLong then throws, and the catch
            // shows the dialog with holder.size still null.
            holder.size = filesize(holder.url);
            long bytes = Long.parseLong(holder.size);
            formatFileSize(bytes);
        } catch (Exception e) {
            xztk();
        }
    }

    /**
     * Opens a connection only to read the content length, which is -1 when the server does not
     * give one. It returns that number as a decimal string, or null when the connection fails.
     */
    public String filesize(String downloadPath) {

        String response = null;
        HttpURLConnection connection = null;

        try {
            contentLength = 0;
            URL url = new URL(downloadPath);
            connection = (HttpURLConnection) url.openConnection();
            contentLength = connection.getContentLength();
            response = String.valueOf(contentLength);

        } catch (Exception ex) {
            contentLength = 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return response;
    }

    public void formatFileSize(long size) {
        // Create a DecimalFormat
        DecimalFormat df = new DecimalFormat(StringDecoder.getSizePattern());

        String fileSize = null;

        // A negative length, such as the -1 for an unknown size, clears holder.size so the dialog
        // leaves the size out.
        if (size < 0) {
            fileSize = null;
        } else if (size < 1024) {
            fileSize = df.format((double) size) + StringDecoder.getByteUnit();
        } else if (size < 1024 * 1024) {
            // Example: 1536 bytes is below 1048576, so it becomes 1536 / 1024 = 1.5, formatted
            // with the pattern, plus the kilobyte unit.
            fileSize = df.format((double) size / 1024) + StringDecoder.getKilobyteUnit();
        } else if (size < 1024 * 1024 * 1024) {
            fileSize = df.format((double) size / (1024 * 1024)) + StringDecoder.getMegabyteUnit();
        } else {
            // From run, sizes come from an int content length, so this branch only sees values
            // from 1 GiB up to Integer.MAX_VALUE.
            fileSize = df.format((double) size / (1024 * 1024 * 1024)) + StringDecoder.getGigabyteUnit();
        }

        holder.size = fileSize;
        xztk();
    }

    public void xztk() {
        // Post result back to UI thread
        WebViewSetup.getActivity(DownloadHandler.webSetup(holder)).runOnUiThread(new DownloadConfirmTask(this));
    }

    /**
     * Queues the download into the public Downloads directory under holder.fileName. It is allowed
     * over Wi-Fi, mobile, roaming and metered networks, and its notification stays after
     * completion. Any exception, including one from enqueue, shows the failure toast instead of
     * the started one.
     */
    final void webxz() {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(holder.url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            request.setTitle(holder.fileName);
            // Set the MIME type for file names with a matching suffix
            if (holder.fileName.endsWith(StringDecoder.getMimeFileSuffix()) || holder.fileName.endsWith(StringDecoder.getAltMimeFileSuffix())) {
                request.setMimeType(StringDecoder.getMimeType());
            }
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(true);
            request.setVisibleInDownloadsUi(true);
            request.setAllowedOverMetered(true);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, holder.fileName);
            DownloadManager dm = (DownloadManager) WebViewSetup.getActivity(DownloadHandler.webSetup(holder)).getSystemService(StringDecoder.getDownloadServiceName());
            // The id that enqueue returns names this download in DownloadManager and is kept on
            // the holder.
            holder.downloadId = dm.enqueue(request);
            Toast.makeText(WebViewSetup.getActivity(DownloadHandler.webSetup(holder)).getApplication(), StringDecoder.getDownloadStartedMsg(), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(WebViewSetup.getActivity(DownloadHandler.webSetup(holder)).getApplication(), StringDecoder.getDownloadFailedMsg(), Toast.LENGTH_SHORT).show();

        }
    }

    SizeFetcher(DownloadHandler holder) {
        this.holder = holder;
    }

    static DownloadHandler getHolder(SizeFetcher fetcher) {
        return fetcher.holder;
    }
}
