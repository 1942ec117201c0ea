/*
 * Fills four sections in onCreate from DisplayMetrics, Build, ActivityManager, Runtime and
 * /proc/cpuinfo, then adds a GLSurfaceView whose renderer, once its surface exists, posts three
 * GPU rows to the UI thread and empties the view's container. Every row goes through addRow, which
 * appends a TextView to a section, so the order of calls is the order on screen. The binding field
 * is shared with the renderer's posted callback, so it is set before the surface view is added.
 */
package org.vv.screentest;

import android.app.Activity;
import android.app.ActivityManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.vv.business.GDTBanner;
import org.vv.screentest.databinding.ActivityScreenInfoBinding;

/**
 * Lists the facts of the device's screen, build, hardware, CPU and GPU, one "label: value" row
 * each under its section's title.
 */
public class ScreenInfoActivity extends Activity {
    /**
     * Set in onCreate before the GLSurfaceView is created; the renderer's posted callback reads it
     * later.
     */
    ActivityScreenInfoBinding binding;

    /**
     * Called on the GL thread once the small GLSurfaceView has a surface: reads the GPU facts and
     * hands the rows to the UI thread, which then removes the view, as it is needed no more.
     */
    final GLSurfaceView.Renderer renderer = new GLSurfaceView.Renderer() {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // glGetString needs a current GL context, which exists only here on the GL thread, not
            // in onCreate.
            final String name = gl.glGetString(GL10.GL_RENDERER);
            final String vendor = gl.glGetString(GL10.GL_VENDOR);
            final String version = gl.glGetString(GL10.GL_VERSION);
            // Views may only be changed on the UI thread, so the strings are captured as finals
            // and the rows are added there.
            runOnUiThread(() -> {
                addRow(binding.llViewGpu, R.string.renderer, name);
                addRow(binding.llViewGpu, R.string.vendor, vendor);
                addRow(binding.llViewGpu, R.string.gl_version, version);
                binding.llGl.removeAllViews();
            });
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
        }

        @Override
        public void onDrawFrame(GL10 gl) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScreenInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new GDTBanner(this);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics, from API 17, counts the whole display including system bars; before that
        // getMetrics gives the area left to the app, so older devices may report a smaller
        // resolution.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
        addRow(binding.llView0, R.string.resolution, dm.widthPixels + " x " + dm.heightPixels);
        addRow(binding.llView0, R.string.density, dm.density);
        addRow(binding.llView0, R.string.density_dpi, dm.densityDpi);
        addRow(binding.llView0, R.string.xdpi_ydpi, dm.xdpi + " / " + dm.ydpi);
        // Diagonal in inches from each side's pixels over its dpi; for example 1080 x 2340 at 400
        // dpi each way gives hypot(2.7, 5.85) ≈ 6.44.
        double inches = Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
        // Locale.US keeps the decimal mark a dot whatever the device language.
        addRow(binding.llView0, R.string.diagonal, String.format(Locale.US, "%.2f", inches));
        addRow(binding.llView0, R.string.refresh_rate, display.getRefreshRate() + " Hz");

        addRow(binding.llView1, R.string.brand, Build.BRAND);
        addRow(binding.llView1, R.string.manufacturer, Build.MANUFACTURER);
        addRow(binding.llView1, R.string.model, Build.MODEL);
        addRow(binding.llView1, R.string.android_version, Build.VERSION.RELEASE);
        addRow(binding.llView1, R.string.sdk_level, Build.VERSION.SDK_INT);

        addRow(binding.llView2, R.string.board, Build.BOARD);
        addRow(binding.llView2, R.string.hardware, Build.HARDWARE);
        // MemoryInfo.totalMem exists only from API 16, so older devices get no memory row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
            addRow(binding.llView2, R.string.total_memory, Formatter.formatFileSize(this, memoryInfo.totalMem));
        }

        addRow(binding.llViewCpu, R.string.cores, Runtime.getRuntime().availableProcessors());
        // From API 21 the full supported-ABI list; before that only the two older fields.
        String[] abis = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        addRow(binding.llViewCpu, R.string.abis, TextUtils.join(", ", abis));
        String processor = readProcessorName();
        // The row is left out when /proc/cpuinfo can't be read or names no processor.
        if (processor != null) {
            addRow(binding.llViewCpu, R.string.processor, processor);
        }

        // Used only to obtain a GL context for the renderer above; setRenderer starts its GL
        // thread, and the surface is created once the view is attached to llGl.
        GLSurfaceView glSurfaceView = new GLSurfaceView(this);
        glSurfaceView.setRenderer(renderer);
        binding.llGl.addView(glSurfaceView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * The value may be any object and becomes text through string concatenation, so a null value
     * shows as "null".
     */
    private void addRow(LinearLayout section, int labelId, Object value) {
        TextView row = new TextView(this);
        row.setText(getString(labelId) + ": " + value);
        section.addView(row);
    }

    /**
     * The processor's name from /proc/cpuinfo (its "Hardware", "model name" or "Processor" line),
     * or null where the file can't be read or names none.
     */
    static String readProcessorName() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines without a colon, such as the blank lines between processor blocks, are
                // skipped.
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                // The first line with any of the three keys wins, so with several processor blocks
                // the name comes from whichever matching key comes first in the file.
                if (key.equals("Hardware") || key.equals("model name") || key.equals("Processor")) {
                    return line.substring(colon + 1).trim();
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
