/*
 * Downloads one URL into a local file with several ranged HTTP requests in parallel and reports
 * progress, completion or failure through OnDownloadListener. downloadFile first probes the
 * content length on an executor thread. It then splits the file into three equal ranges plus a
 * remainder range and submits a DownLoadTask for each. Each task writes its range at its own
 * offset, adds its bytes to a shared total and calls countDown when its loop ends; completion is
 * reported when the active count reaches zero. cancel and failed clear the shared isDownLoad flag,
 * which stops running tasks at their next read.
 */
package com.custom;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppDownLoader
{
    /**
     * Length from the probe request; negative when the server sends none.
     */
    private long mTotalLength;
    /**
     * Tasks still running; set before any task is submitted so an early countDown cannot reach
     * zero too soon.
     */
    private int mActiveThreadCount;
    private long mDownloadedLength;

    /**
     * Volatile so a change made by cancel or failed is seen by the task threads.
     */
    private volatile boolean isDownLoad;//是否继续下载

    private String path;

    private OnDownloadListener mListener;

    public void setOnDownloadListener(OnDownloadListener listener)
    {
        this.mListener = listener;
    }

    /**
     * Stops tasks at their next chunk and deletes the partial file; no completion or failure is
     * reported afterwards because both check the flag.
     */
    public void cancel()
    {
        isDownLoad =false;
        File file=new File(path);
        if(file.exists())
        {
            file.delete();
        }
    }

    /**
     * Synchronized because several tasks add at once; e.g. after 5 of 10 bytes the listener gets
     * 50.0.
     */
    private synchronized void updateDownloadLength(long value)
    {
        mDownloadedLength += value;
        float progress = ((float) mDownloadedLength / mTotalLength) * 100f;

        if (mListener != null)
        {
            mListener.onDownloadUpdate(progress);
        }
    }

    /**
     * Deletes any file already at path so old bytes cannot survive, then resets the flag and
     * counter before the probe.
     */
    public void downloadFile(final String path, final String url)
    {
        File file=new File(path);
        if(file.exists())
        {
            file.delete();
        }
        this.path=path;

        isDownLoad =true;
        mDownloadedLength = 0;

        final DefaultThreadExecutor executor = DefaultThreadExecutor.getInstance();

        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    mTotalLength = connection.getContentLength();
                    connection.disconnect();
                    // Unknown length: one task fetches the whole body with an open-ended range.
                    if (mTotalLength < 0)
                    {
                        mActiveThreadCount = 1;
                        executor.execute(new DownLoadTask(path, url, 0, -1));
                        return;
                    }
                    // Example: 10 bytes give block 3, ranges 0-2, 3-5 and 6-8 plus remainder 9-9,
                    // so 4 tasks; 9 bytes give exactly 3.
                    mActiveThreadCount = mTotalLength % 3 != 0 ? 4 : 3;
                    long block = mTotalLength / 3;

                    for (int i = 0; i < 3; i++)
                    {
                        long start = i * block;

                        long end = (i + 1) * block - 1;

                        DownLoadTask task = new DownLoadTask(path, url, start, end);
                        executor.execute(task);
                    }
                    // 剩余不足一块的部分由额外的线程下载
                    if (mTotalLength % 3 != 0)
                    {
                        long start = 3 * block;
                        long end = mTotalLength - 1;

                        DownLoadTask task = new DownLoadTask(path, url, start, end);
                        executor.execute(task);
                    }
                } catch (IOException e)
                {
                    e.printStackTrace();
                    // A failed probe is reported as a failed download.
                    failed();
                }
            }
        });
    }

    /**
     * Runs once for each task whose loop ends, including after a cancel break; completion fires
     * only while the flag is still true.
     */
    private synchronized void countDown()
    {
        mActiveThreadCount -= 1;

        if (mListener != null && mActiveThreadCount == 0 && isDownLoad )
        {
            mListener.onDownLoadComplete(new File(path));
        }
    }

    // The first failure stops the other threads and tells the listener once; a cancelled download
    // reports nothing.
    private synchronized void failed()
    {
        if (mListener != null && isDownLoad)
        {
            mListener.onDownLoadFailed();
        }
        isDownLoad = false;
    }

    class DownLoadTask implements Runnable
    {
        String path;
        String url;
        long start;
        long end;

        DownLoadTask(String path, String url, long start, long end)
        {
            this.path = path;
            this.url = url;
            this.start = start;
            this.end = end;
        }

        @Override
        public void run()
        {
            try
            {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Builds an inclusive byte range such as "bytes=3-5", or "bytes=0-" when end is
                // -1.
                String range = "bytes=" + start + "-" + (end >= 0 ? String.valueOf(end) : "");
                connection.setRequestProperty("Range", range);

                Loger.e("线程开始下载 " + start + "  ---  " + end);

                InputStream inputStream = connection.getInputStream();
                try
                {
                    if (inputStream != null)
                    {
                        File file = new File(path);
                        // Mode "rwd" writes file content to storage synchronously on each write;
                        // opening creates the file if absent, so all tasks share one file.
                        RandomAccessFile accessFile = new RandomAccessFile(file, "rwd");
                        try
                        {
                            if (file.exists())
                            {
                                // Each task writes at its own range start, so the ranges fill
                                // their regions whatever order they finish in.
                                accessFile.seek(start);
                            }

                            byte[] bytes = new byte[1024];
                            int length;
                            while ((length = inputStream.read(bytes)) != -1)
                            {
                                // Checked after every read so a cancel, or a failure in another
                                // task, stops this one.
                                if(!isDownLoad)
                                {
                                    inputStream.close();
                                    break;
                                }
                                accessFile.write(bytes, 0, length);
                                updateDownloadLength(length);
                            }
                        } finally
                        {
                            accessFile.close();
                        }
                        // Skipped when an IOException is thrown; that path calls failed() instead,
                        // so completion is never reported after an error.
                        countDown();

                        Loger.e("线程结束下载 " + start + "  ---  " + end);
                    }
                } finally
                {
                    if (inputStream != null)
                    {
                        inputStream.close();
                    }
                    connection.disconnect();
                }
            } catch (IOException e)
            {
                e.printStackTrace();
                failed();
            }
        }
    }

    /**
     * Callbacks are invoked on the threads the executor runs the tasks on.
     */
    public interface OnDownloadListener
    {
        void onDownloadUpdate(float progress);

        void onDownLoadComplete(File file);

        void onDownLoadFailed();
    }

}
