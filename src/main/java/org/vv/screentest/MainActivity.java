/*
 * Shows the app's home list of screen tests and launches the chosen test activity. Five parallel
 * arrays hold the data for each row: the target activity, the row background, the icon, the title
 * and the subtitle. The inner adapter reads the last four arrays by row position and the click
 * listener reads the first, so all five must keep the same length and order. onCreate builds the
 * toolbar and the list, then checks the package signing fingerprint, which may block use with a
 * dialog. The back key opens an exit dialog instead of closing the screen directly.
 */
package org.vv.screentest;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.vv.business.GDTBanner;

public class MainActivity extends AppCompatActivity {
	private static final String TAG = MainActivity.class.getSimpleName();
	ListView lvItem;
	/**
	 * The row position indexes this array directly on click, so entry i must match entry i of the
	 * four resource arrays below, which currently hold 21 entries each.
	 */
	Class<?>[] intentClass = { 
			ScreenInfoActivity.class,
			ColorTestActivity.class,
			GrayTestActivity.class,
			SaturationActivity.class,
			BlackWhiteActivity.class,
			TouchTestActivity.class,
			AreaTestActivity.class,
			TextTestActivity.class,
			LeakedActivity.class,
			BrightActivity.class,
			DarkActivity.class,
			ScreenSizeRuleActivity.class,
			PressureActivity.class,
			Color2Activity.class,
			BouncingBallsActivity.class,
			TextFocusActivity.class,
			VerticalStripeActivity.class,
			RateSpeedActivity.class,
			RateSpeed2Activity.class,
			ContrastActivity.class,
			TestModeActivity.class
		};
	/**
	 * Its length is the row count the adapter reports, so every row added here needs a matching
	 * activity in intentClass for its click to resolve.
	 */
	int[] imageBGIds = {
			R.drawable.btn_red,
			R.drawable.btn_blue,
			R.drawable.btn_purple,
			R.drawable.btn_green,
			R.drawable.btn_orange,
			R.drawable.btn_red,
			R.drawable.btn_blue,
			R.drawable.btn_purple,
			R.drawable.btn_green,
			R.drawable.btn_orange,
			R.drawable.btn_red,
			R.drawable.btn_blue,
			R.drawable.btn_purple,
			R.drawable.btn_green,
			R.drawable.btn_orange,
			R.drawable.btn_red,
			R.drawable.btn_blue,
			R.drawable.btn_purple,
			R.drawable.btn_green,
			R.drawable.btn_orange,
			R.drawable.btn_red
	};
	int[] imageLogoIds = {
			R.drawable.ic_screen_info,
			R.drawable.ic_color,
			R.drawable.ic_gray,
			R.drawable.ic_saturation,
			R.drawable.ic_black_white,
			R.drawable.ic_touch,
			R.drawable.ic_area,
			R.drawable.ic_text,
			R.drawable.ic_leak,
			R.drawable.ic_bright,
			R.drawable.ic_dark,
			R.drawable.ic_screen_size_rule,
			R.drawable.ic_pressure,
			R.drawable.ic_color2,
			R.drawable.ic_ball,
			R.drawable.ic_text_force,
			R.drawable.ic_vertical_stripe,
			R.drawable.ic_rate_speed,
			R.drawable.ic_rate_speed,
			R.drawable.ic_contrast,
			R.drawable.ic_test_mode
	};
	int[] itemIds = {
			R.string.tip4,
			R.string.tip0,
			R.string.tip1,
			R.string.tip15,
			R.string.tip12,
			R.string.tip2,
			R.string.tip3,
			R.string.tip6,
			R.string.tip5,
			R.string.tip7,
			R.string.tip14,
			R.string.tip8,
			R.string.tip9,
			R.string.tip10,
			R.string.tip11,
			R.string.tip13,
			R.string.tip_vertical_stripe,
			R.string.rate_speed,
			R.string.rate_speed2,
			R.string.contrast,
			R.string.tip16
	};
	int[] itemSubIds = {
			R.string.tip4_desc,
			R.string.tip0_desc,
			R.string.tip1_desc,
			R.string.tip15_desc,
			R.string.tip12_desc,
			R.string.tip2_desc,
			R.string.tip3_desc,
			R.string.tip6_desc,
			R.string.tip5_desc,
			R.string.tip7_desc,
			R.string.tip14_desc,
			R.string.tip8_desc,
			R.string.tip9_desc,
			R.string.tip10_desc,
			R.string.tip11_desc,
			R.string.tip13_desc,
			R.string.tip_desc_vertical_stripe,
			R.string.tip_rate_speed,
			R.string.tip_rate_speed,
			R.string.tip_contrast,
			R.string.tip16_desc
	};

	/**
	 * Computes the SHA-1 of the first signing certificate and formats it as uppercase,
	 * colon-separated hex pairs; for example, bytes 0x0A and 0xFF become "0A:FF". If the result
	 * differs from the fixed fingerprint, a dialog that cannot be cancelled offers only a button
	 * that finishes the activity. A missing package or a missing digest algorithm is swallowed, so
	 * no dialog appears in those cases.
	 */
	private void verifySign() {
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			//签名信息
			Signature[] signs = packageInfo.signatures;
			Signature sign = signs[0];

			MessageDigest md = MessageDigest.getInstance("SHA1");
			byte[] publicKey = md.digest(sign.toByteArray());
			StringBuilder hexString = new StringBuilder();
			for (byte b : publicKey) {
				// Masking with 0xFF turns a negative byte such as -1 into 255, so it prints as
				// "FF" rather than a sign-extended value.
				String appendString = Integer.toHexString(0xFF & b)
						.toUpperCase(Locale.US);
				// Single-digit values are zero-padded so each byte always yields exactly two
				// characters.
				if (appendString.length() == 1)
					hexString.append("0");
				hexString.append(appendString).append(":");
			}
			String result = hexString.toString();
			// Drops the colon appended after the last byte; SHA-1 gives 20 bytes, so the string
			// here is never empty.
			String sn = result.substring(0,result.length()-1);
			Log.d(TAG, sn);
			if(! sn.equals("E7:A5:06:30:66:B7:12:41:C0:CC:38:80:DB:31:77:4C:34:2C:3E:56")){
				new AlertDialog.Builder(MainActivity.this)
						.setTitle("警告")
						.setMessage("应用签名不一致，非官方版本，请从正规应用商店重新下载安装。\n"+sn)
						.setCancelable(false)
						.setPositiveButton(android.R.string.ok, (dialog, which) -> MainActivity.this.finish())
						.create()
						.show();
			}
		} catch (PackageManager.NameNotFoundException
				| NoSuchAlgorithmException ignored) {
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
		new GDTBanner(this);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
        // The toolbar's navigation icon opens the about screen.
        toolbar.setNavigationOnClickListener(view -> startActivity(new Intent(MainActivity.this, AboutActivity.class)));

		lvItem = findViewById(R.id.lv_catelog);
		MyAdapter adapter = new MyAdapter();
		lvItem.setAdapter(adapter);
		// position maps straight into intentClass; the transition override placed right after
		// startActivity sets the slide animation for this launch only.
		lvItem.setOnItemClickListener((parent, view, position, id) -> {
			Intent intent = new Intent(MainActivity.this, intentClass[position]);
			startActivity(intent);
			overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
		});
		// Runs last, so the list is already built when any mismatch dialog is shown over it.
		verifySign();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * No items are handled here; every selection goes to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

    // 返回菜单对话框
    // 弹出确认关闭MainActivity的对话框
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dlg_exit);
        builder.setMessage(R.string.dlg_exit_tip);
		builder.setPositiveButton(R.string.dlg_exit, (dialog, which) -> {
			dialog.dismiss();
			finish();
		});
        builder.setNeutralButton(R.string.dlg_support, (dialog, which) -> {
			dialog.dismiss();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("market://details?id=" + getPackageName()));
			// If no app can open market links, the exception is caught and the tap does nothing
			// beyond closing the dialog.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException ex) {
				// No app can handle the market link.
			}
		});
        builder.setNegativeButton(R.string.dlg_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        // The window exists once create() has run, so gravity and the animation style are applied
        // before show().
        Window dig_window = dialog.getWindow();
        dig_window.setGravity(Gravity.CENTER);
        dig_window.setWindowAnimations(R.style.dialog_anim);
        dialog.show();
    }

    // 处理退出事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event opens the dialog, and it is consumed; key repeats from holding
        // back, and every other key, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	/**
	 * Builds rows from the activity's parallel resource arrays using the view-holder pattern.
	 */
	class MyAdapter extends BaseAdapter{
		LayoutInflater inflater;
		@Override
		public int getCount() {
			return imageBGIds.length;
		}
		
		@Override
		public Object getItem(int position) {
			// Returns the boxed position, since no separate item objects exist.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		public MyAdapter() {
			inflater = LayoutInflater.from(MainActivity.this);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder viewHolder;
			// A new row is inflated only when the list offers no recycled view; its child views
			// are looked up once and cached in the tag, so later reuse skips findViewById.
			if (convertView == null){
				viewHolder = new ViewHolder();
				// attachToRoot is false because ListView attaches the returned row itself, while
				// parent still supplies the layout params.
				view = inflater.inflate(R.layout.list_item, parent, false);
				viewHolder.ivItem = view.findViewById(R.id.iv_item);
				viewHolder.llBG = view.findViewById(R.id.ll_bg);
				viewHolder.tvItem = view.findViewById(R.id.tv_item);
				viewHolder.tvItemSub = view.findViewById(R.id.tv_item_sub);
				view.setTag(viewHolder);
			}else{
				view = convertView;
				viewHolder = (ViewHolder) view.getTag();
			}
			// Recycled rows keep their previous content, so all four fields are set on every call.
			viewHolder.ivItem.setImageResource(imageLogoIds[position]);
			viewHolder.llBG.setBackgroundResource(imageBGIds[position]);
			viewHolder.tvItem.setText(itemIds[position]);
			viewHolder.tvItemSub.setText(itemSubIds[position]);
			return view;
		}	
	}
	/**
	 * Static so it holds no reference to the activity; it only caches one row's child views.
	 */
	static class ViewHolder{
		ImageView ivItem;
		LinearLayout llBG;
		TextView tvItem;
		TextView tvItemSub;
	}
}
