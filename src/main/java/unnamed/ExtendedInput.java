/*
 * Turns key presses into chat text in one of three modes kept in static state: plain filtering
 * against allowedChars, a per-key-code map loaded from keymap_table.txt, or a debug dump of the
 * key. The first constructor call reads lang_settings.txt and the key map into static fields.
 * Every instance therefore shares them, along with the current mode and the helper flag. Callers
 * pass the text through handleInput on each key, call setRendererAndResolution before
 * renderIndicator, and poll CursorNeedsReset after input.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.lwjgl.input.Keyboard;

public class ExtendedInput extends GuiScreen {
	
	private BitmapFontRenderer fontRenderer;
	private int width;
	private int height;
	
	/**
	 * Static, so an open helper carries over to every instance and to later chat screens.
	 */
	private static boolean inputHelperIsActive = false;
	private static int inputHelperMode = 0;
	private boolean cursorNeedsReset = false;
	private String strokes = "";
	private static final String allowedChars = ResourceConstants.allowedChars;
	private static ArrayList<HashMap<Integer, String>> KeyMaps;
	private static String langName;
	private static String langInputAbbr;
	private static boolean overridesDefaultInput = false;
	private static boolean TableInitialized = false;
	
	private static int InputLanguage = 0; // below 0: debug output, 0: alphanumeric, 1: key map language
	
	public ExtendedInput() {
		// Once a key map has been built, later instances skip all loading.
		if (TableInitialized) return;
		
		try {
    		BufferedReader br = new BufferedReader(
    				new InputStreamReader(ExtendedInput.class.getResourceAsStream("lang_settings.txt"), "UTF-8"));
    		String line;
    		while ((line = br.readLine()) != null) {
    			// Lines starting with # or a space, and empty lines, are skipped. The rest are
    			// key=value, split at most once, so a value may itself contain '='.
    			if (line.startsWith("#") || line.startsWith(" ") || line.length() == 0) continue;
    			String[] split = line.split("=", 2);
    			if (split[0].equals("langname")) {
    				langName = split[1];
    			} else if (split[0].equals("inputabbr")) {
    				langInputAbbr = split[1];
    			} else if (split[0].equals("overridesdefaultinput")) {
    				// Any value other than "0" turns the override on.
    				overridesDefaultInput = !split[1].equals("0");
    			}
    		}
    		br.close();
        }
    	catch (Exception ex) {
    	}
		try {
			// makeKeyCodeMap catches its own read errors and still returns four maps, so the flag
			// is set after the first attempt whatever the file holds.
			KeyMaps = makeKeyCodeMap("keymap_table.txt");
			TableInitialized = true;
		} catch (Exception ex) {
		}
		// With the override on, the key-map mode starts active and the Shift+Space toggle is
		// disabled.
		if (overridesDefaultInput) InputLanguage = 1;
	}
	
	/**
	 * Reads lines of "code value" separated by single spaces; the first value seen for a code wins
	 * and later duplicates are skipped. A non-numeric code or a one-field line ends reading, and
	 * the map keeps what was read so far.
	 */
	private HashMap<Integer, String> makeCharCodeMap(String fileName) {
    	HashMap<Integer, String> result = new HashMap<Integer, String>();
    	
    	try {
    		BufferedReader br = new BufferedReader(
    				new InputStreamReader(ExtendedInput.class.getResourceAsStream(fileName), "UTF-8"));
    		String line;
    		while ((line = br.readLine()) != null) {
    			if (line.startsWith("#") || line.startsWith(" ") || line.length() == 0) continue;
    			String[] split = line.split(" ", -1);
    			if (result.containsKey(Integer.parseInt(split[0]))) continue;
    			result.put(Integer.parseInt(split[0]), split[1]);
    		}
    		br.close();
        }
    	catch (Exception ex) {
    	}
		return result;
	}
	
	/**
	 * Each line is "keycode normal [shift [ctrl [ctrlShift]]]". Missing columns fall back: shift
	 * and ctrl take the normal value, and ctrlShift takes the shift value. So "30 a A" gives a, A,
	 * a, A. Only the first line for a key counts, and every key enters all four maps.
	 */
	private ArrayList<HashMap<Integer, String>> makeKeyCodeMap(String fileName) {
    	HashMap<Integer, String> resultNormal = new HashMap<Integer, String>();
    	HashMap<Integer, String> resultShift = new HashMap<Integer, String>();
    	HashMap<Integer, String> resultControl = new HashMap<Integer, String>();
    	HashMap<Integer, String> resultControlShift = new HashMap<Integer, String>();
    	
    	try {
    		BufferedReader br = new BufferedReader(
    				new InputStreamReader(ExtendedInput.class.getResourceAsStream(fileName), "UTF-8"));
    		String line;
    		while ((line = br.readLine()) != null) {
    			if (line.startsWith("#") || line.startsWith(" ") || line.length() == 0) continue;
    			String[] split = line.split(" ", -1);
    			if (resultNormal.containsKey(Integer.parseInt(split[0]))) continue;
    			resultNormal.put(Integer.parseInt(split[0]), split[1]);
    			resultShift.put(Integer.parseInt(split[0]), split.length >= 3 ? split[2] : split[1]);
    			resultControl.put(Integer.parseInt(split[0]), split.length >= 4 ? split[3] : split[1]);
    			resultControlShift.put(Integer.parseInt(split[0]), split.length >= 5 ? split[4] : resultShift.get(Integer.parseInt(split[0])));
    		}
    		br.close();
        }
    	catch (Exception ex) {
    	}
		// The list order matches the index that handleStrokeByKeyCode computes: plain, shift,
		// ctrl, then ctrl with shift.
		ArrayList<HashMap<Integer, String>> result = new ArrayList<HashMap<Integer, String>>();
		result.add(resultNormal);
		result.add(resultShift);
		result.add(resultControl);
		result.add(resultControlShift);
		return result;
	}
	
	public void setRendererAndResolution(BitmapFontRenderer fr, int width, int height) {
		this.fontRenderer = fr;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * keyCode is the LWJGL key code; returns the new text.
	 */
	public String handleInput(char typedChar, int keyCode, String text) {
		// While the helper is active, handleInputHelper returns the text unchanged.
		if (inputHelperIsActive) {
			return handleInputHelper(typedChar, keyCode, text);
		} else {
			if (keyCode == Keyboard.KEY_BACK) {
				return handleStroke(typedChar, keyCode, text);
			} else if (keyCode == Keyboard.KEY_SPACE && (Keyboard.isKeyDown(Keyboard.KEY_RSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_LSHIFT))) {
				// Shift+Space toggles the input language
				if (!overridesDefaultInput) toggleInputMode();
				// The toggle keystroke adds nothing to the text, even when the override blocks the
				// toggle.
				return text;
			} else {
				return handleStroke(typedChar, keyCode, text);
			}
		}
	}
	
	private String handleInputHelper(char typedChar, int keyCode, String text) {
		return text;
	}
	
	private void startInputHelper(int mode) {
		inputHelperMode = mode;
		inputHelperIsActive = true;
		
		this.renderInputHelper();
	}
	
	private void endInputHelper() {
		inputHelperIsActive = false;
	}
	
	private void toggleInputMode() {
		InputLanguage = InputLanguage == 0 ? 1 : 0;
		this.cursorNeedsReset = true;
	}
	
	private void selectInputMode() {
		this.startInputHelper(1);
	}
	
	public void renderIndicator() {
		if (InputLanguage != 0) renderInputModeIndicator();
		
		if (inputHelperIsActive) renderInputHelper();
	}
	
	public void renderTest() {
		drawRect(32, 2, 326, 14, 0x80000000);
		drawString(fontRenderer, "びょうがテスト", 34, 4, 0xFFFFFF);
	}
	
	private void renderInputModeIndicator() {
		// In mode 1 the abbreviation from lang_settings.txt is drawn only when the override is
		// off.
		if (InputLanguage < 0) {
			drawRect(2, 2, 2 + fontRenderer.getStringWidth("[Debug]") + 4, 14, 0x80000000);
			drawString(fontRenderer, "[Debug]", 4, 4, 0xFFFFFF);
		} else if (InputLanguage == 1 && !overridesDefaultInput) {
			drawRect(2, 2, 2 + fontRenderer.getStringWidth(langInputAbbr) + 4, 14, 0x80000000);
			drawString(fontRenderer, langInputAbbr, 4, 4, 0xFFFFFF);
		}
	}
	
	private boolean InputHelperIsActive() {
		return inputHelperIsActive;
	}
	
	private void renderInputHelper() {
		if (inputHelperMode == 0) {
			renderInputHelperLangSelector();
		} else if (inputHelperMode == 1) {
			renderInputHelperLangSelector();
		}
	}
	
	private void renderInputHelperLangSelector() {
		String[] langs = {"にほんご-ローマじ", "にほんご-かな"};
		ArrayList<String> output = new ArrayList<String>();
		int outputdepth = 0;
		// wrap the entries into as many lines as the screen width needs
		for (int i = 0; i < langs.length; i++) {
			if (output.size() == outputdepth) {
				output.add((i+1) + ":" + langs[i]);
			} else if (fontRenderer.getStringWidth(output.get(outputdepth) + " " + (i+1) + ":" + langs[i]) > width - 4) {
				outputdepth++;
				i--;
			} else {
				output.set(outputdepth, output.get(outputdepth) + " " + (i+1) + ":" + langs[i]);
			}
		}
		for (int i = 0; i < output.size(); i++) {
			// Each line sits on a 12-pixel dark band starting at i*10, so neighbouring bands
			// overlap by 2 pixels.
			drawRect(0, i * 10, width, 2 + (i + 1) * 10, 0x80000000);
			drawString(fontRenderer, output.get(i), 2, 2 + 10 * i, 0xFFFFFF);
		}
	}
	
	private String handleStroke(char typedChar, int keyCode, String text) {
		if (InputLanguage < 0) {
			// Debug mode replaces the whole text with the typed char, its code and the key code
			// rather than appending to it.
			return "c: " + String.valueOf(typedChar) + "(" + String.valueOf((int)typedChar) + "), " + "i: " + String.valueOf(keyCode);
		} else if (InputLanguage == 1) {
			return handleStrokeByKeyCode(KeyMaps, typedChar, keyCode, text);
		} else {
			// In plain mode '\b' removes one char, and chars outside allowedChars are ignored.
			if (typedChar == '\b') {
				return text.length() > 0 ? text.substring(0, text.length() - 1) : text;
			} else if (allowedChars.indexOf(typedChar) < 0) {
				return text;
			} else {
				return text + typedChar;
			}
		}
	}
	
	private String handleStrokeByKeyCode(ArrayList<HashMap<Integer, String>> KeyMaps, char typedChar, int keyCode, String text) {
		// A char the game does not allow becomes empty, so an unmapped key adds nothing in that
		// case.
		String charStr = (allowedChars.indexOf(typedChar) < 0) ? "" : String.valueOf(typedChar); // only characters the game allows
		if (keyCode == Keyboard.KEY_BACK) { // backspace is handled before the key map
			return text.length() > 0 ? text.substring(0, text.length() - 1) : text;
		} else {
			String toInput = charStr;
			if (KeyMaps.get(0).containsKey(keyCode)) {
				// 0: plain, 1: shift, 2: ctrl+alt, 3: shift+ctrl+alt
				int mapIndex = (Keyboard.isKeyDown(Keyboard.KEY_RSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) ? 1 : 0;
				// Only left Ctrl and left Alt count, so adding Shift gives index 3. A key found in
				// map 0 is in all four maps that makeKeyCodeMap builds, so the lookup below finds
				// a value.
				mapIndex = (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) && Keyboard.isKeyDown(Keyboard.KEY_LMENU)) ? mapIndex + 2 : mapIndex;
				toInput = KeyMaps.get(mapIndex).get(keyCode);
			}
			return text + toInput;
		}
	}
	
	private String handleStrokeByCharMap(HashMap<Integer, String> CharMap, char typedChar, int keyCode, String text) {
		if (keyCode == Keyboard.KEY_BACK) {
			return text.length() > 0 ? text.substring(0, text.length() - 1) : text;
		} else {
			// Maps the typed char's code through CharMap, keeping the char itself when it is
			// unmapped. The result is then dropped unless allowedChars contains it as a substring.
			String toInput = (CharMap.containsKey((int) typedChar)) ? CharMap.get((int) typedChar) : String.valueOf(typedChar);
			toInput = (allowedChars.indexOf(toInput) < 0) ? "" : toInput; // only characters the game allows
			return text + toInput;
		}
	}
	
	/**
	 * Returns the paired character for each listed letter, and any other string unchanged.
	 */
	private String addGreekAcute(String s) {
		if (s.equals("\u0391")) {
			return "\u0386";
		} else if (s.equals("\u0395")) {
			return "\u0388";
		} else if (s.equals("\u0397")) {
			return "\u0389";
		} else if (s.equals("\u0399")) {
			return "\u038a";
		} else if (s.equals("\u039f")) {
			return "\u038c";
		} else if (s.equals("\u03a5")) {
			return "\u038e";
		} else if (s.equals("\u03a9")) {
			return "\u038f";
		} else if (s.equals("\u03b1")) {
			return "\u03ac";
		} else if (s.equals("\u03b5")) {
			return "\u03ad";
		} else if (s.equals("\u03b7")) {
			return "\u03ae";
		} else if (s.equals("\u03b9")) {
			return "\u03af";
		} else if (s.equals("\u03bf")) {
			return "\u03cc";
		} else if (s.equals("\u03c5")) {
			return "\u03cd";
		} else if (s.equals("\u03c9")) {
			return "\u03ce";
		} else {
			return s;
		}
	}
	
	private String addGreekDiaeresis(String s) {
		if (s.equals("\u0399")) {
			return "\u03aa";
		} else if (s.equals("\u03a5")) {
			return "\u03ab";
		} else if (s.equals("\u03b9")) {
			return "\u03ca";
		} else if (s.equals("\u03c5")) {
			return "\u03cb";
		} else {
			return s;
		}
	}
	
	private String addGreekAcuteDiaeresis(String s) {
		if (s.equals("\u03b9")) {
			return "\u0390";
		} else if (s.equals("\u03c5")) {
			return "\u03b0";
		} else {
			return s;
		}
	}
	
	/**
	 * Reads and clears the flag, so each toggle resets the cursor once.
	 */
	public boolean CursorNeedsReset() {
		boolean result = this.cursorNeedsReset;
		this.cursorNeedsReset = false;
		return result;
	}
	
	public String getCursor() {
		return "_";
	}

}
