/*
 * The splash screen. Without a splash ad it shows the splash picture for a moment; with one (the
 * ads the app config stored as AppConfig.splashAdJson, taken in turn) it shows the picture or
 * video SplashAdDownloadManager has cached for it, with a skip button and a countdown, and a
 * "look more" button that opens the ad's page. An ad whose file is not cached yet is fetched for
 * a later start and skipped now. Then AppLaunchHelper.initApp() runs and enterMainOrLogin()
 * opens the main tabs or the login entry.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import app.core.AppConfig;
import app.init.AppLaunchHelper;
import kotlin.Pair;
import kotlin.Unit;
import velnelio.m55lp.xizjl.common.download.SplashAdDownloadManager;
import velnelio.m55lp.xizjl.databinding.NsSplashBinding;

public class SplashActivity extends AppCompatActivity {
    /** How long the plain splash stays. */
    private static final long SPLASH_MILLIS = 1000;
    /** How long an ad stays when it names no time. */
    private static final long AD_SECONDS = 5;

    private NsSplashBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private boolean entered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NsSplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.adverGroup.setVisibility(View.GONE);
        binding.videoAd.setVisibility(View.GONE);
        binding.cbVideoAdSound.setVisibility(View.GONE);

        JSONObject ad = nextAd();
        if (ad == null || !showAd(ad)) {
            handler.postDelayed(this::enterApp, SPLASH_MILLIS);
        }
    }

    /** The next stored splash ad in turn, or null when there is none. */
    private JSONObject nextAd() {
        String json = AppConfig.getInstance().getSplashAdJson();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONArray ads = new JSONArray(json);
            if (ads.length() == 0) {
                return null;
            }
            int index = AppConfig.getInstance().getSplashAdShowIndex() % ads.length();
            AppConfig.getInstance().setSplashAdShowIndex(index + 1);
            return ads.optJSONObject(index);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Shows the ad when its file is cached; false when it is not (it is being fetched). */
    private boolean showAd(JSONObject ad) {
        String media = ad.optString("focus_pic_url");
        if (TextUtils.isEmpty(media)) {
            return false;
        }
        Pair<File, Boolean> cached = SplashAdDownloadManager.Companion.getINSTANCE().getCachedFile(media);
        File file = cached.getFirst();
        if (file == null) {
            return false;
        }
        if (media.toLowerCase().endsWith(".mp4")) {
            binding.videoAd.setVisibility(View.VISIBLE);
            binding.cbVideoAdSound.setVisibility(View.VISIBLE);
            binding.cbVideoAdSound.setChecked(false);
            binding.videoAd.setOnPreparedListener(mp -> {
                player = mp;
                setSound(binding.cbVideoAdSound.isChecked());
            });
            binding.cbVideoAdSound.setOnCheckedChangeListener((button, checked) -> setSound(checked));
            binding.videoAd.setVideoPath(file.getAbsolutePath());
            binding.videoAd.start();
        } else {
            Glide.with(this).load(file).into(binding.ivSplash);
        }
        AppConfig.getInstance().addSplashAdShowed(ad.optString("id"));

        binding.adverGroup.setVisibility(View.VISIBLE);
        binding.tvJump.setOnClickListener(v -> enterApp());
        final String link = ad.optString("focus_link_url");
        if (TextUtils.isEmpty(link)) {
            binding.lookMoreLayout.setVisibility(View.GONE);
        } else {
            final String title = ad.optString("focus_title");
            binding.lookMoreLayout.setOnClickListener(v -> {
                enterApp();
                Intent intent = new Intent(this, AdvertiseActivity.class);
                intent.putExtra("url", link);
                intent.putExtra("title", title);
                startActivity(intent);
            });
        }
        long seconds = ad.optInt("loop_time") > 0 ? ad.optInt("loop_time") : AD_SECONDS;
        binding.tvAdverInto.setTimeOver(() -> {
            enterApp();
            return Unit.INSTANCE;
        });
        binding.tvAdverInto.startCutDown("", seconds);
        return true;
    }

    private void setSound(boolean on) {
        if (player != null) {
            float volume = on ? 1f : 0f;
            player.setVolume(volume, volume);
        }
    }

    private void enterApp() {
        if (entered || isFinishing()) {
            return;
        }
        entered = true;
        handler.removeCallbacksAndMessages(null);
        binding.tvAdverInto.clearCountDown();
        if (binding.videoAd.getVisibility() == View.VISIBLE) {
            binding.videoAd.stopPlayback();
        }
        AppLaunchHelper.initApp();
        AppLaunchHelper.enterMainOrLogin(this);
    }

    @Override
    public void onBackPressed() {
        // the splash cannot be left backwards; it moves on by itself
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        player = null;
        super.onDestroy();
    }
}
