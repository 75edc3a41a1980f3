package com.eltator.gamebox;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The start command's launcher (build/start.sh): it plays the host's part only. It reads the
 * settings of the stand-in server that runs in the background, starts the manifest's launcher
 * activity as a device does, lets the splash time pass, prints the texts on screen and writes a
 * screenshot to target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("gamebox.settings"))) {
            settings.load(in);
        }
        System.getProperties().putAll(settings);
        Activity main = AppHost.startApp();
        AppHost.waitFor(() -> false, 3000);
        System.out.println("On screen: " + main.getClass().getName());
        for (String text : AppHost.texts(main.getWindow().getDecorView())) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start-screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screenshot.png");
    }
}
