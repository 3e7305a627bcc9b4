/*
 * Downloads an update APK into the app cache directory and hands it to the system installer,
 * showing progress in a non-cancelable dialog. Progress survives between runs through a side file,
 * named from down_url, that holds "fileSize,compeleteSize". init reads this file to resume, while
 * saveFileInfo rewrites it during the download and in onStop. show starts a worker thread that
 * requests only the missing bytes and writes them into the .apk file, posting progress or errors
 * to MyHandler on the dialog's looper. After an error, the retry button deletes both files and
 * calls show again.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.toolsfinal.StorageUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.Logg;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtil;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;

public class ZYDownLoadDialog extends Dialog {
	private Context mContext;
	/**
	 * Created in the constructor, so the worker thread's messages are handled on the looper of the
	 * thread that built the dialog.
	 */
	private MyHandler mHandler;
	
	/**
	 * show resets state to this value before each download; the read loop stops only once onStop
	 * sets PAUSE.
	 */
	private static final int INIT = 1;
	
	/** 当前下载状态 */
	private volatile int state = INIT;
	/** 当前已完成的大小 */
	private volatile int compeleteSize;
	/** 下载进度更新 */
	private static final int DOWN_APK_PROGRESS = 1;
	/** 下载APK出错 */
	private static final int DOWN_APK_ERROR = 2;
	/** 暂停 */
	private static final int PAUSE = 3;
	/** 获取的URL */
	private String down_url;
	/** 下载APK的storage缓存目录 */
	private String cachePath;
	
	/**
	 * Total APK length in bytes, or -1 while it is unknown; because it is static, every instance
	 * of the dialog shares it.
	 */
	private static volatile int fileSize; 
	
	LinearLayout dialog_normal_btn_ly;
	ProgressBar dialog_normal_progressbar;
	TextView dialog_normal_progressbar_tx;
	TextView normal_version_show;
	TextView dialog_normal_update;
	TextView dialog_normal_btn_clear;
	View dialog_normal_view,dialog_normal_btn_view;
	
	ListItemClickHelp listItemclickhelp;
	
	public ZYDownLoadDialog(Context context, String down_url) {
		super(context, R.style.allDialogNoFrame);
		mContext = context;
		mHandler = new MyHandler(this);
		this.down_url = down_url;
		cachePath = StorageUtils.getCacheDirectory(mContext).getAbsolutePath();
		init(false);
	}
	/**
	 * With isReNew true, any earlier partial download and its side file are deleted, so nothing is
	 * resumed.
	 */
	public ZYDownLoadDialog(Context context, String down_url,boolean isReNew,ListItemClickHelp listItemClickhelp){
		super(context, R.style.allDialogNoFrame);
		mContext = context;
		mHandler = new MyHandler(this);
		this.down_url = down_url;
		this.listItemclickhelp = listItemClickhelp;
		cachePath = StorageUtils.getCacheDirectory(mContext).getAbsolutePath();
		init(isReNew);
	}
	
	/**
	 * When the two sizes differ, the file is unfinished and a download thread starts; equal sizes
	 * mean the saved APK is complete. For example, the reset values -1 and 0 differ, so a download
	 * starts.
	 */
	@Override
	public void show() {
		if (down_url != null) {
			if (fileSize != compeleteSize) {
				state = INIT;
				downLoadApk();
			} else {
				openInstallFile(false);
			}
			super.show();
		}
	}
	
	/**
	 * Must run after down_url and cachePath are set, because the file names are derived from them.
	 */
	@SuppressLint("NewApi")
	private void init(boolean isReNew) {
		setContentView(R.layout.dialog_normal_progress_custom_layout);
		
		dialog_normal_btn_ly = (LinearLayout)findViewById(R.id.dialog_normal_btn_ly);
		dialog_normal_progressbar = (ProgressBar) findViewById(R.id.dialog_normal_progressbar);
		dialog_normal_progressbar_tx = (TextView) findViewById(R.id.dialog_normal_progressbar_tx);
		
		normal_version_show = (TextView)findViewById(R.id.normal_version_show);
		dialog_normal_btn_clear = (TextView) findViewById(R.id.dialog_normal_btn_clear);
		dialog_normal_btn_clear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listItemclickhelp != null) {
					listItemclickhelp.OnClick(v,0, dialog_normal_btn_clear.getId(), "");
				}
				dismiss();
			}
		});
		
		normal_version_show.setText(WBApplication.appUpdetaVersion);
		dialog_normal_update = (TextView) findViewById(R.id.dialog_normal_update);
		dialog_normal_view =  findViewById(R.id.dialog_normal_view);
		dialog_normal_btn_view =  findViewById(R.id.dialog_normal_btn_view);
		dialog_normal_update.setVisibility(View.GONE);
		dialog_normal_view.setVisibility(View.GONE);
		dialog_normal_progressbar.setVisibility(View.VISIBLE);
		dialog_normal_progressbar.setMax(100);
		
		// Back presses and outside touches can't close the dialog.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		String fileName = StringUtil.encrypt(down_url);
		File file = new File(cachePath, fileName);
		File fileApk = new File(cachePath, fileName + ".apk");
		if (isReNew) {// 重新下载
			if (fileApk.exists()) {
				fileApk.delete();
			}
			if (file.exists()) {
				file.delete();
			}
		} else if (file.exists() && fileApk.exists()) {// 继续下载
			String[] strs = getStringFromFile(file).split(",");
			if (strs.length == 2) {
				fileSize = Integer.valueOf(strs[0]);
				compeleteSize = Integer.valueOf(strs[1]);
				return;
			}
		}
		// Unknown size means downLoadApk sends no Range header and takes the size from the
		// response.
		compeleteSize = 0; 
		fileSize = -1;
	}
	/**
	 * Repeats init's file handling without touching the views; the retry button calls it with true
	 * before show.
	 */
	private void prepareDownload(boolean isReNew) {
		String fileName = StringUtil.encrypt(down_url);
		File file = new File(cachePath, fileName);
		File fileApk = new File(cachePath, fileName + ".apk");
		if (isReNew) {// 重新下载
			if (fileApk.exists()) {
				fileApk.delete();
			}
			if (file.exists()) {
				file.delete();
			}
		} else if (file.exists() && fileApk.exists()) {// 继续下载
			String[] strs = getStringFromFile(file).split(",");
			if (strs.length == 2) {
				fileSize = Integer.valueOf(strs[0]);
				compeleteSize = Integer.valueOf(strs[1]);
				return;
			}
		}
		compeleteSize = 0; 
		fileSize = -1;
	}
	/**
	 * 从file获取存放下载的文件的大小/当前完成的大小
	 */
	private String getStringFromFile(File file) {
		String result = "";
		try {
			BufferedReader br = new BufferedReader(new FileReader(file));
			result = br.readLine();
			if (result == null)
				result = "";
			br.close();
		} catch (Exception e) {
			Logg.url("getStringFromFile Exception:" + e.getMessage());
		}
		return result;
	}

	/**
	 * 保存文件的当前大小/完成大小
	 */
	private synchronized void saveFileInfo() {
		// Writes one line, such as "102400,40960". The method is synchronized so the worker's
		// periodic saves and onStop don't interleave.
		try {
			String fileName = StringUtil.encrypt(down_url);
			File file = new File(cachePath, fileName);
			BufferedWriter writer;
			try {
				writer = new BufferedWriter(new FileWriter(file));
				String line = fileSize + "," + compeleteSize;
				writer.write(line);
				writer.flush();
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			Logg.url("saveFileInfo Exception:" + e.getMessage());
		}
	}
	
	/**
	 * 下载APK
	 */
	private void downLoadApk() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				InputStream is = null;
				RandomAccessFile randomAccessFile = null;
				HttpURLConnection httpURLConnection = null;
				try {
					URL url = new URL(down_url);
					httpURLConnection = (HttpURLConnection) url.openConnection();
					httpURLConnection.setReadTimeout(5 * 1000);
					httpURLConnection.setConnectTimeout(5 * 1000);
					// When the size is known, only the missing bytes are requested: with 40960 of
					// 102400 done, the header is bytes=40960-102399.
					if (fileSize != -1) {
						httpURLConnection.setRequestProperty("Range", "bytes=" + compeleteSize + "-" + (fileSize - 1));
					}
					is = httpURLConnection.getInputStream();
					if (is == null)
						throw new RuntimeException("stream is null");
					// A reply other than 206 Partial Content carries the whole file, so the size
					// becomes unknown and writing restarts at offset 0.
					if (fileSize != -1 && httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
						fileSize = -1;
					}
					String fileName = StringUtil.encrypt(down_url);
					randomAccessFile = new RandomAccessFile(cachePath + "/" + fileName + ".apk", "rwd");
					if (fileSize == -1) {
						fileSize = httpURLConnection.getContentLength();
						compeleteSize = 0;
					}
					// The file is sized to the full length when known, otherwise to the bytes
					// already written; seek then continues after those bytes.
					randomAccessFile.setLength(fileSize != -1 ? fileSize : compeleteSize);
					randomAccessFile.seek(compeleteSize);
					// The bar counts KB, so 102400 bytes give a max of 100, and each progress
					// message carries compeleteSize / 1024.
					dialog_normal_progressbar.setMax(fileSize / 1024);
					byte[] buffer = new byte[1024 * 4];// 缓存
					int length = -1;
					int count = 0;
					boolean isInstall = true;
					while ((length = is.read(buffer)) != -1) {
						randomAccessFile.write(buffer, 0, length);
						compeleteSize += length;
						count++;
						mHandler.sendMessage(mHandler.obtainMessage(DOWN_APK_PROGRESS, compeleteSize / 1024));
						// Once onStop sets PAUSE, the loop ends after the current write and the
						// installer is skipped.
						if (state == PAUSE) {
							isInstall = false;
							break;
						}
						// The record is saved every ten reads of at most 4 KB each, so the saved
						// position lags by at most ten reads.
						if (count == 10) {
							saveFileInfo();
							count = 0;
						}
					}
					if (isInstall)
						openInstallFile(true);
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure, including a 5-second connect or read timeout, is posted so
					// MyHandler can show the retry view.
					mHandler.sendMessage(mHandler.obtainMessage(DOWN_APK_ERROR, e));
				} finally {
					try {
						if (is != null)
							is.close();
						if (randomAccessFile != null)
							randomAccessFile.close();
						if (httpURLConnection != null)
							httpURLConnection.disconnect();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * 打开安装文件
	 */
	private void openInstallFile(boolean isShowDialog) {
		// Builds an ACTION_VIEW intent for the .apk with the package-archive MIME type;
		// FLAG_ACTIVITY_NEW_TASK lets it start from a non-activity context.
		String fileName = StringUtil.encrypt(down_url);
		File file = new File(cachePath, fileName + ".apk");
		final Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW); //执行动作
		String type = "application/vnd.android.package-archive";// 编辑intent的data和type属性  
		intent.setDataAndType(Uri.fromFile(file),type);
		if(isShowDialog){
			mContext.startActivity(intent);
			dismiss();
		}else{
			// show calls this before super.show, so the start and dismiss are posted 50 ms later
			// on the calling thread's looper, after the dialog appears.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					mContext.startActivity(intent);
					dismiss();
				}
			}, 50);
		}
	}

	/**
	 * Runs when the dialog stops, including after dismiss: the worker sees PAUSE, and the saved
	 * record lets a later show resume from compeleteSize.
	 */
	@Override
	protected void onStop() {
		state = PAUSE; // 设置已为暂停状态
		saveFileInfo(); // 将文件的完成大小记录
		super.onStop();
	}

	/**
	 * 更新下载进度与出错界面
	 */
	static final class MyHandler extends Handler {
		private ZYDownLoadDialog upDialog;
		public MyHandler(ZYDownLoadDialog dialog) {
			this.upDialog = dialog;
		}
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWN_APK_PROGRESS: // 更新进度
				upDialog.dialog_normal_progressbar.setProgress((Integer) msg.obj);
				// The percentage is read back from the bar: progress 50 of max 200 gives
				// (int)(0.25 * 100), which is 25%.
				upDialog.dialog_normal_progressbar_tx.setText("下载中("+ (int)((float)upDialog.dialog_normal_progressbar.getProgress()/upDialog.dialog_normal_progressbar.getMax()*100) + "%)");
				break;
			case DOWN_APK_ERROR: // 出错
				Toast.makeText(upDialog.mContext, "下载APK出错了！", Toast.LENGTH_LONG).show();
				upDialog.dialog_normal_progressbar_tx.setText("下载更新失败，请重新下载");
				// When appUpdetaType is "1", the cancel button is hidden and only the retry button
				// remains.
				if(WBApplication.appUpdetaType.equals("1")){
					upDialog.dialog_normal_btn_view.setVisibility(View.GONE);
					upDialog.dialog_normal_view.setVisibility(View.VISIBLE);
					upDialog.dialog_normal_btn_clear.setVisibility(View.GONE);
					upDialog.dialog_normal_update.setVisibility(View.VISIBLE);
				}else{
					upDialog.dialog_normal_btn_view.setVisibility(View.VISIBLE);
					upDialog.dialog_normal_view.setVisibility(View.VISIBLE);
					upDialog.dialog_normal_btn_clear.setVisibility(View.VISIBLE);
					upDialog.dialog_normal_update.setVisibility(View.VISIBLE);
				}
				upDialog.dialog_normal_progressbar.setVisibility(View.GONE);
				upDialog.dialog_normal_btn_ly.setVisibility(View.VISIBLE);
				upDialog.dialog_normal_update.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						upDialog.dialog_normal_view.setVisibility(View.GONE);
						upDialog.dialog_normal_btn_clear.setVisibility(View.GONE);
						upDialog.dialog_normal_btn_ly.setVisibility(View.GONE);
						upDialog.dialog_normal_progressbar.setVisibility(View.VISIBLE);
						// Deletes the partial files and resets the sizes to -1 and 0, so show
						// starts a fresh download instead of resuming.
						upDialog.prepareDownload(true);
						upDialog.show();
					}
				});
				break;
			default:
				break;
			}
		}
	}
}
