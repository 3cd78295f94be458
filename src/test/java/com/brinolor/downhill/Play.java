package com.brinolor.downhill;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.state.State_MainMenu;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: `mvn -q test -Dtest=Play [-Dplay.input=FILE]`. Starts the game as Android does and
 * prints each game state when it changes, with the texts its scene shows; with an input file it
 * plays its steps, one a line: tap X Y, drag X1 Y1 X2 Y2, press X Y, release X Y, key back,
 * tilt X, wait MS, and button TEXT (a button of the dialog that shows). Without one it runs until the main menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	private Device device;
	private int lastMessage, lastState = -1;
	private boolean finishing;
	private Toast lastToast;
	private Dialog lastDialog;
	private Intent lastIntent;

	@Test
	public void play() throws Exception {
		device = new Device();
		device.afterStep = this::report;
		String input = System.getProperty("play.input");
		List<String> steps = input == null || input.isEmpty() ? Collections.<String> emptyList() : Files.readAllLines(Paths.get(input));
		if (steps.isEmpty()) {
			while (device.main.gameCurrentState != iGameDefines.GAME_STATE_MAIN_MENU || lastMessage == 0) {
				device.step();
			}
			return;
		}
		for (String line : steps) {
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#")) {
				continue;
			}
			System.out.println("> " + line.trim());
			switch (w[0]) {
			case "tap":
				device.tap(f(w[1]), f(w[2]));
				break;
			case "press":
				device.press(f(w[1]), f(w[2]));
				break;
			case "release":
				device.release(f(w[1]), f(w[2]));
				break;
			case "drag":
				device.drag(f(w[1]), f(w[2]), f(w[3]), f(w[4]));
				break;
			case "key":
				device.back();
				break;
			case "tilt":
				device.tilt(f(w[1]));
				break;
			case "button":
				device.button(line.trim().substring(7));
				break;
			case "wait":
				device.run(Long.parseLong(w[1]));
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + line);
			}
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	/**
	 * Prints the state when it changes and each time its enter phase has run (the race enters anew
	 * after its loading bar), and what the activity shows besides.
	 */
	private void report() {
		int state = device.main.gameCurrentState, message = device.main.messageCurrentState;
		if (message != 0 && (state != lastState || lastMessage == 0)) {
			System.out.println(Device.stateName(state) + "  [" + device.texts() + "]");
			lastState = state;
		}
		lastMessage = message;
		Toast toast = ShadowToast.getLatestToast();
		if (toast != null && toast != lastToast) {
			lastToast = toast;
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
			lastDialog = dialog;
			System.out.println("dialog shown: " + dialog.getClass().getSimpleName());
		}
		Intent intent = shadowOf(device.main).peekNextStartedActivity();
		if (intent != null && intent != lastIntent) {
			lastIntent = intent;
			System.out.println("activity started: " + intent.getAction() + " " + intent.getData());
		}
		if (device.main.isFinishing() && !finishing) {
			finishing = true;
			System.out.println("activity finishing, menu music playing: " + State_MainMenu.musik_menu.theMusic().isPlaying());
		}
	}
}
