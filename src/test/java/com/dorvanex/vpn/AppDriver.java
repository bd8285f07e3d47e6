/*
 * Plays a scripted session against the real app: an ApiStandIn server on the app's configured
 * port, MainActivity launched as from the home screen, then one command per line of the session
 * file. Robolectric starts no started activity by itself, so the controllers are kept on a stack
 * that mirrors the back stack. settle drives their lifecycles by hand, pushing each screen the top
 * one starts and popping each one that finishes. Output comes from walking the visible views of
 * the top activity; tap and type search the same views, so only what is shown can be acted on.
 */
package com.dorvanex.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvanex.vpn.activities.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The README's run command, not a test: starts the API stand-in, launches MainActivity, then runs
 * the lines of the file named by -Dsession (tap TEXT, type HINT TEXT, back, wait TEXT) and after
 * each prints the texts the current screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AppDriver {
    /**
     * The top of the deque is the screen on display; an empty deque means the app has closed.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        HttpServer api = TestApp.startApi();
        ShadowVpnService.setPrepareResult(null); // the person granted the VPN rights before
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup takes the launch activity through create, start and resume.
        screens.push(Robolectric.buildActivity(MainActivity.class, launch).setup());
        try {
            settle();
            for (String line : Files.readAllLines(Paths.get(System.getProperty("session")))) {
                System.out.println("> " + line);
                // Splits only once, so TEXT keeps its spaces; type splits its remainder again into
                // hint and text.
                String[] words = line.split(" ", 2);
                switch (words[0]) {
                    case "tap" -> tap(words[1]);
                    case "type" -> type(words[1].split(" ", 2));
                    // back acts on the top screen; settle then sees it finishing and pops it.
                    case "back" -> screens.peek().get().onBackPressed();
                    case "wait" -> TestApp.await(() -> screenText().contains(words[1]));
                    // An unknown command prints the usage, and the session goes on.
                    default -> System.out.println("? tap TEXT | type HINT TEXT | back | wait TEXT");
                }
                settle();
                // Reading stops once the last screen has closed, since later lines would have
                // nothing to act on.
                if (screens.isEmpty()) {
                    break;
                }
            }
        } finally {
            // Runs even when a command throws, ending any open connection and then the server.
            TestApp.stop(api);
        }
    }

    /** Runs what the line set off, follows started and finished activities, prints the screen. */
    private void settle() throws Exception {
        // About 2 s: a cold first login through the stand-in can take most of a second.
        for (int i = 0; i < 40; i++) {
            // Moves the main looper's clock on by 50 ms and runs what is due; the sleep lets
            // background work such as HTTP calls post its results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            Activity top = screens.peek().get();
            // The intent the top screen has started since the last look, or null.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (top.isFinishing()) {
                // A finishing screen is torn down through pause, stop and destroy.
                screens.pop().pause().stop().destroy();
                // With no new screen to replace it, the one below comes back to the front.
                if (next == null) {
                    if (screens.isEmpty()) {
                        System.out.println("== (app closed)"); // the last screen closed the app
                        return;
                    }
                    screens.peek().resume();
                }
            } else if (next != null) {
                // A screen that starts another but stays open is only paused, as it would be under
                // the new one.
                screens.peek().pause();
            }
            if (next != null) {
                // The intent names the class, so the controller is built for that exact activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screens.push(Robolectric.buildActivity(type, next).setup());
            }
        }
        // After 40 rounds, prints the top screen's name and text.
        System.out.println("== " + screens.peek().get().getClass().getSimpleName());
        System.out.print(screenText());
    }

    private List<View> shownViews(View view, List<View> views) {
        // A view counts only when it is shown and has some area on screen; a hidden branch is
        // skipped whole.
        if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            views.add(view);
            // Adapter views are not walked; screenText and tap read their rows through the adapter
            // instead.
            if (view instanceof ViewGroup group && !(view instanceof AdapterView)) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    shownViews(group.getChildAt(i), views);
                }
            }
        }
        return views;
    }

    private List<View> shownViews() {
        // Starts from the activity's content root.
        return shownViews(screens.peek().get().findViewById(android.R.id.content), new ArrayList<>());
    }

    private String screenText() {
        StringBuilder text = new StringBuilder();
        for (View view : shownViews()) {
            if (view instanceof AdapterView<?> list) {
                for (int i = 0; i < list.getCount(); i++) {
                    text.append("  ").append(list.getItemAtPosition(i)).append('\n');
                }
            } else if (view instanceof EditText edit) {
                // A password field prints one star per character.
                boolean password = (edit.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
                text.append(edit.getHint()).append(": ")
                        .append(password ? "*".repeat(edit.length()) : edit.getText()).append('\n');
            } else if (view instanceof CompoundButton button) {
                text.append(button.isChecked() ? "[x] " : "[ ] ").append(button.getText()).append('\n');
            } else if (view instanceof Button button) {
                text.append('[').append(button.getText()).append("]\n");
            } else if (view instanceof TextView label && label.length() > 0) {
                text.append(label.getText()).append('\n');
            }
        }
        return text.toString();
    }

    private void tap(String text) {
        for (View view : shownViews()) {
            if (view instanceof AdapterView<?> list) {
                for (int i = 0; i < list.getCount(); i++) {
                    // Rows are compared trimmed, so an indented row matches its bare text.
                    if (list.getItemAtPosition(i).toString().trim().equals(text)) {
                        // Clicks the row at position i, with no row view and i as the id.
                        list.performItemClick(null, i, i);
                        return;
                    }
                }
            } else if (view instanceof TextView label && label.getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        System.out.println("nothing shows \"" + text + "\"");
    }

    private void type(String[] hintAndText) {
        for (View view : shownViews()) {
            if (view instanceof EditText edit && hintAndText[0].equals(String.valueOf(edit.getHint()))) {
                // With no text given, the field is cleared.
                edit.setText(hintAndText.length > 1 ? hintAndText[1] : "");
                return;
            }
        }
        System.out.println("no field \"" + hintAndText[0] + "\"");
    }
}
