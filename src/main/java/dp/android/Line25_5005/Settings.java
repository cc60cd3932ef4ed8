/*
 * Holds the slot game's whole state in static fields shared across the program, and persists it as
 * one comma-separated text line of 226 tokens that ends in a checksum. save writes the fields in a
 * fixed order, appends calcSum(), and writes the same bytes to two private app files. load parses
 * the first file and falls back to the second; if neither parses with a matching checksum, it
 * resets through initDatas, calls reels.randomPos() and saves fresh copies. Tokens are found
 * purely by index, so loadsavedata, save and calcSum must walk the fields in the same order and
 * counts.
 */
package dp.android.Line25_5005;

import android.content.Context;
import android.util.Log;

import dp.android.framework.FileIO;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Settings {

	/**
	 * Codes held in state, grouped in separate ranges: 0–9 normal, 10–15 double, 20–25 bonus,
	 * 30–39 scatter, 40–46 wild, 50–55 free game, plus 99 and 100, so every value is distinct.
	 */
	public static final int _GS_Gameover = 0;
	public static final int _GS_Ready = 1;
	public static final int _GS_Lottery = 2;
	public static final int _GS_Stopwait = 3;
	public static final int _GS_ReelReStopWait = 4;
	public static final int _GS_Hitdisp = 5;
	public static final int _GS_NormalWinadd = 6;
	public static final int _GS_NormalDoubleSelect = 7;
	public static final int _GS_NormalPayout = 8;
	public static final int _GS_NormalGameend = 9;

	public static final int _GS_DoubleInit = 10;
	public static final int _GS_DoubleLottery = 11;
	public static final int _GS_DoubleStopwait = 12;
	public static final int _GS_DoubleHitdisp = 13;
	public static final int _GS_DoubleWinadd = 14;
	public static final int _GS_DoubleEnd = 15;

	public static final int _GS_BonusGameInit = 20;
	public static final int _GS_BonusGameLottery = 21;
	public static final int _GS_BonusGameStopwait = 22;
	public static final int _GS_BonusGameHitdisp = 23;
	public static final int _GS_BonusGameWinadd = 24;
	public static final int _GS_BonusGameEnd = 25;

	public static final int _GS_FreeGameInit = 50;
	public static final int _GS_FreeGameLottery = 51;
	public static final int _GS_FreeGameStopwait = 52;
	public static final int _GS_FreeGameHitdisp = 53;
	public static final int _GS_FreeGameWinadd = 54;
	public static final int _GS_FreeGameEnd = 55;

	public static final int _GS_ScatterGameInit = 30;
	public static final int _GS_ScatterGameInit1 = 31;
	public static final int _GS_ScatterGameInit2 = 32;
	public static final int _GS_ScatterGameInit3 = 33;
	public static final int _GS_ScatterGameLottery = 34;
	public static final int _GS_ScatterGameStopwait = 35;
	public static final int _GS_ScatterGameHitdisp = 36;
	public static final int _GS_ScatterGameWinadd = 37;
	public static final int _GS_ScatterGamePayout = 38;
	public static final int _GS_ScatterGameEnd = 39;

	public static final int _GS_WildGameInit = 40;
	public static final int _GS_WildGameLottery = 41;
	public static final int _GS_WildGameStopwait = 42;
	public static final int _GS_WildGameHitdisp = 43;
	public static final int _GS_WildGameWinadd = 44;
	public static final int _GS_WildGamePayout = 45;
	public static final int _GS_WildGameEnd = 46;

	public static final int _GS_Payout = 99;
	public static final int _GS_Gameend = 100;

	/**
	 * These are mutable statics, not constants; addSettings clamps against _NUM_MAX as it stands
	 * at call time.
	 */
	public static int _BET_MIN = 25;
	public static int _BET_MAX = 250;
	public static int _NUM_MAX = 100000000;
	public static int _NUM_DOUBLEMAX = 1000000;

	/**
	 * Saved as token 0 but left out of calcSum.
	 */
	public static boolean soundEnabled = true;

	/**
	 * Token 1, written with Float.toString, which parses back to the same float; calcSum narrows
	 * it to int.
	 */
	public static float averageDeltaTime = 0.0f;

	/**
	 * The scalars state through flBonusKind are tokens 2–28. The arrays declared among them are
	 * written only after every scalar.
	 */
	public static int state = 0;
	public static int bet = 25;
	/**
	 * initDatas restores these same starting values, so the defaults here and there must agree.
	 */
	public static int credit = 1500;
	public static int originalWin = 0;
	public static int doubleTry = 0;
	public static int win = 0;
	public static int paid = 0;
	public static int ctFreeGame = 0;
	public static int ctFreeGameOdds = 1;
	public static int freeWin = 0;
	/**
	 * Token blocks: datasNormal 35–39, datasFreeGame 40–44, datasWildGame 45–49, datasScatterGame
	 * 50–54, datasBonusGame 55–59.
	 */
	public static int[] datasNormal = { 0, 0, 0, 0, 0 };
	public static int[] datasFreeGame = { 0, 0, 0, 0, 0 };
	public static int[] datasWildGame = { 0, 0, 0, 0, 0 };
	public static int[] datasScatterGame = { 0, 0, 0, 0, 0 };
	public static int[] datasBonusGame = { 0, 0, 0, 0, 0 };
	/**
	 * Ten slots, but only indices 0–8 (tokens 60–68) are saved, loaded, summed and reset; index 9
	 * lives only in memory.
	 */
	public static int[] datasDouble = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Stored row-major at token 69 + i*12 + j, so [1][3] is token 84.
	 */
	public static int[][] datasLineYaku = { { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }
	, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 } };
	public static int[] datasAllYaku = { 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Stored row-major at token 112 + i*12 + j; datasAllYaku sits just before it at 105–111.
	 */
	public static int[][] datasExtraYaku = { { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }
	, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 } };
	/**
	 * Token 148, with the nine positions following at 149–157.
	 */
	public static int mydatas7bingo = 0;
	public static int[] mydatas7bingoPos = { 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Only part of reels is persisted: flreel column 4 then column 3 (158–167), samepos (177–184),
	 * and the bigsymbol/smallsymbol flying flags and types (185–224).
	 */
	public static Reels reels = new Reels();

	public static int selectGirl = 0;
	public static int ctMissionGame = 0;
	public static int ctMissionRound = 0;
	public static int numberMission = 0;
	/**
	 * numberMissionClr is tokens 29–31 and missions is tokens 32–34.
	 */
	public static int[] numberMissionClr = { 0, 0, 0 };
	public static int[] missions = { 0, 0, 0 };
	public static int rightNextMissionClear = 0;
	public static int rightNextGame777 = 0;
	public static int ctBar	= 0;
	public static int ctChanceGame = 0;

	/**
	 * Tokens 20 and 22 are longs; in calcSum each is added to the running int and the result is
	 * narrowed back to int.
	 */
	public static long nextservicetime = 0;
	public static int ctNekocan = 5;
	public static long nextnekotime = 0;

	public static int level = 0;
	public static int feel = 0;
	public static int exist = 0;
	public static int costume = 0;
	/**
	 * Tokens 168–170, 171–173 and 174–176 respectively.
	 */
	public static int[] level_credit = { 0, 0, 0 };
	public static int[] feel_ct = { 0, 0, 0 };
	public static int[] coin_ct = { 0, 0, 0 };
	public static int ctSymbol = 0;
	public static int flBonusKind = 0;

	/**
	 * These objects are not persisted; initDatas only calls sunmoon.setEffect().
	 */
	public static SunMoon sunmoon = new SunMoon();

	public static Information info = new Information();

	public static Splash splash = new Splash();

	public static CreditHelpUp credithelpup = new CreditHelpUp();

	//dispサイズ
	public static float m_scaleX;
	public static float m_scaleY;
	/**
	 * Display scale fields are neither saved nor reset by this class.
	 */
	public static int m_toDispScaleW;
	public static int m_toDispScaleH;
	public static float m_dispOffW;
	public static float m_dispOffH;

	/**
	 * Every save gives both files identical content. The second is read only when the first is
	 * missing or unreadable, fails to parse, or fails its checksum.
	 */
	static String saveFileName1 = ".line8_9003";
	static String saveFileName2 = ".line8_9003_bk";

	public static void load(FileIO files, Context context) {
		try {
			//１つめのセーブファイルを読み込み
			Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd", "1\ufffd\u0096\ufffd");
			// Each file has three outcomes: true (done), false (checksum mismatch) or an exception
			// (missing file, too few tokens, a non-numeric token). False or an exception on the
			// first file leads to the second; the same on the second leads to defaults.
			if (!loadsavedata(new String(file2data(context, saveFileName1)))) {
				try {
					Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd", "2\ufffd\u0096\ufffd");
					if (!loadsavedata(new String(file2data(context, saveFileName2)))) {
						// initDatas leaves reels.flreel and the symbol objects alone, so
						// reels.randomPos() follows it; save then rewrites both files with the
						// reset state.
						initDatas();
						reels.randomPos();
						save(files, context);
					}
				}
				catch (Exception e) {
					initDatas();
					reels.randomPos();
					save(files, context);
				}
			}
		}
		catch (Exception e) {
			//２つめを読み込み
			try {
				// Reached when reading or parsing the first file throws; repeats the second-file
				// attempt with the same fallback.
				Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd", "2\ufffd\u0096\ufffd");
				if (!loadsavedata(new String(file2data(context, saveFileName2)))) {
					initDatas();
					reels.randomPos();
					save(files, context);
				}
			}
			catch (Exception e1) {
				initDatas();
				reels.randomPos();
				save(files, context);
			}
		}
	}

	/**
	 * Fields are assigned as parsing proceeds, so a failure partway through leaves earlier fields
	 * holding that file's values; a later valid file overwrites every field this method sets.
	 */
	private static boolean loadsavedata(String indata){
			// Fewer than 226 tokens makes the first out-of-range index throw
			// ArrayIndexOutOfBoundsException; extra tokens are ignored.
			String[] tokens = indata.split(",");
			soundEnabled = Boolean.parseBoolean(tokens[0]);
			averageDeltaTime = Float.parseFloat(tokens[1]);
			state = Integer.parseInt(tokens[2]);
			bet = Integer.parseInt(tokens[3]);
			credit = Integer.parseInt(tokens[4]);
			originalWin = Integer.parseInt(tokens[5]);
			doubleTry = Integer.parseInt(tokens[6]);
			win = Integer.parseInt(tokens[7]);
			paid =Integer.parseInt(tokens[8]);
			ctFreeGame =Integer.parseInt(tokens[9]);
			ctFreeGameOdds =Integer.parseInt(tokens[10]);
			freeWin =Integer.parseInt(tokens[11]);
			selectGirl =Integer.parseInt(tokens[12]);
			ctMissionGame =Integer.parseInt(tokens[13]);
			ctMissionRound =Integer.parseInt(tokens[14]);
			numberMission =Integer.parseInt(tokens[15]);
			rightNextMissionClear =Integer.parseInt(tokens[16]);
			rightNextGame777 =Integer.parseInt(tokens[17]);
			ctBar =Integer.parseInt(tokens[18]);
			ctChanceGame =Integer.parseInt(tokens[19]);
			nextservicetime =Long.parseLong(tokens[20]);
			ctNekocan =Integer.parseInt(tokens[21]);
			nextnekotime =Long.parseLong(tokens[22]);
			level =Integer.parseInt(tokens[23]);
			feel =Integer.parseInt(tokens[24]);
			exist =Integer.parseInt(tokens[25]);
			costume =Integer.parseInt(tokens[26]);
			ctSymbol =Integer.parseInt(tokens[27]);
			flBonusKind =Integer.parseInt(tokens[28]);

			// Offsets are sums of the preceding block sizes; 28 is the last scalar's index and the
			// final +1 steps past it, e.g. missions start at 28+3+1 = 32.
			for (int i = 0; i < 3; i++) {
				numberMissionClr[i] =Integer.parseInt(tokens[i + 28 + 1]);
			}
			for (int i = 0; i < 3; i++) {
				missions[i] =Integer.parseInt(tokens[i + 28 + 3 + 1]);
			}
			for (int i = 0; i < 5; i++) {
				datasNormal[i] =Integer.parseInt(tokens[i + 28 + 3 + 3 + 1]);
			}
			for (int i = 0; i < 5; i++) {
				datasFreeGame[i] =Integer.parseInt(tokens[i + 28 + 3 + 3 + 5 + 1]);
			}
			for (int i = 0; i < 5; i++) {
				datasWildGame[i] =Integer.parseInt(tokens[i + 28 + 3 + 3 + 10 + 1]);
			}
			for (int i = 0; i < 5; i++) {
				datasScatterGame[i] =Integer.parseInt(tokens[i + 28 + 3 + 3 + 15 + 1]);
			}
			for (int i = 0; i < 5; i++) {
				datasBonusGame[i] =Integer.parseInt(tokens[i + 28 + 3 + 3 + 20 + 1]);
			}
			// Only nine values are read, matching save.
			for (int i = 0; i < 9; i++) {
				datasDouble[i] =Integer.parseInt(tokens[i + 28 + 3 + 3 + 20 + 5 + 1]);
			}
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 12; j++) {
					datasLineYaku[i][j] =Integer.parseInt(tokens[i * 12 + j + 28 + 3 + 3 + 20 + 5 + 9 + 1]);
				}
			}
			for (int i = 0; i < 7; i++) {
				datasAllYaku[i] =Integer.parseInt(tokens[i + 28 + 3 + 3 + 20 + 5 + 9 + 36 + 1]);
			}
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 12; j++) {
					datasExtraYaku[i][j] =Integer.parseInt(tokens[i * 12 + j + 28 + 3 + 3 + 20 + 5 + 9 + 36 + 7 + 1]);
				}
			}

			// Resolves to token 148.
			mydatas7bingo =Integer.parseInt(tokens[28 + 3 + 3 + 20 + 5 + 9 + 36 + 7 + 36 + 1]);
			for (int i = 0; i < 9; i++) {
				mydatas7bingoPos[i] =Integer.parseInt(tokens[i + 28 + 3 + 3 + 20 + 5 + 9 + 36 + 7 + 36 + 1 + 1]);
			}

			// Column 4 is read before column 3, the same order save writes them.
			for (int i = 0; i < 5; i++){
				reels.flreel[i][4]=Integer.parseInt(tokens[i + 28 + 3 + 3 + 20 + 5 + 9 + 36 + 7 + 36 + 1 + 9 + 1]);
			}
			for (int i = 0; i < 5; i++){
				reels.flreel[i][3] =Integer.parseInt(tokens[i + 28 + 3 + 3 + 20 + 5 + 9 + 36 + 7 + 36 + 1 + 9 + 5 +1]);
			}
			for (int i = 0; i < 3; i++) {
				level_credit[i] =Integer.parseInt(tokens[i + 28 + 3 + 3 + 20 + 5 + 9 + 36 + 7 + 36 + 1 + 9 + 5 + 5 + 1]);
			}
			for (int i = 0; i < 3; i++) {
				feel_ct[i] =Integer.parseInt(tokens[i + 28 + 3 + 3 + 20 + 5 + 9 + 36 + 7 + 36 + 1 + 9 + 5 + 5 + 3 + 1]);
			}
			
			for (int i = 0; i < 3; i++) {
				coin_ct[i] =Integer.parseInt(tokens[i + 28 + 3 + 3 + 20 + 5 + 9 + 36 + 7 + 36 + 1 + 9 + 5 + 5 + 3 + 3 + 1]);
			}
			for (int i=0; i<8; i++){
				reels.samepos[i] =Integer.parseInt(tokens[i + 28 + 3 + 3 + 20 + 5 + 9 + 36 + 7 + 36 + 1 + 9 + 5 + 5 + 3 + 3 + 3 +1]);
			}
			
			for (int i=0; i<5; i++){
				// From here the indices are literal: 185 is where samepos ends (177 + 8). Each
				// flag/type block then advances by 5 up to 224.
				reels.bigsymbol[i].flying = Boolean.parseBoolean(tokens[185 + i]);
			}
			for (int i=0; i<5; i++){
				reels.bigsymbol[i].type =Integer.parseInt(tokens[190 + i]);
			}
			for (int i=0; i<5; i++){
				reels.smallsymbol[i][0].flying = Boolean.parseBoolean(tokens[195 + i]);
			}
			for (int i=0; i<5; i++){
				reels.smallsymbol[i][0].type =Integer.parseInt(tokens[200 + i]);
			}
			for (int i=0; i<5; i++){
				reels.smallsymbol[i][1].flying = Boolean.parseBoolean(tokens[205 + i]);
			}
			for (int i=0; i<5; i++){
				reels.smallsymbol[i][1].type =Integer.parseInt(tokens[210 + i]);
			}
			for (int i=0; i<5; i++){
				reels.smallsymbol[i][2].flying = Boolean.parseBoolean(tokens[215 + i]);
			}
			for (int i=0; i<5; i++){
				reels.smallsymbol[i][2].type =Integer.parseInt(tokens[220 + i]);
			}

			// The sum is recomputed from the fields just loaded. soundEnabled and the flying flags
			// are not part of it, so the check does not reach them.
			int chkSum = Integer.parseInt(tokens[225]);
			Log.v("load\ufffd\ufffdsum", "" + chkSum);
			if (chkSum != calcSum()){
				Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd", "err");
				return false;
			}
			return true;

	}

	public static void save(FileIO files, Context context) {
		int chkSum;
		// The checksum is taken from the same static state that is serialized below, before any
		// write.
		chkSum = calcSum();
			Log.v("save\ufffd\ufffdsum", "" + chkSum);
		
			// This order must match loadsavedata's indices exactly; adding a field means updating
			// save, loadsavedata, calcSum and the literal indices 185–225.
			String data = Boolean.toString(soundEnabled);
			data = data + "," + Float.toString(averageDeltaTime);
			data = data + "," + Integer.toString(state);
			data = data + "," + Integer.toString(bet);
			data = data + "," + Integer.toString(credit);
		    data = data + "," + Integer.toString(originalWin);
			data = data + "," + Integer.toString(doubleTry);
			data = data + "," + Integer.toString(win);
			data = data + "," + Integer.toString(paid);
			data = data + "," + Integer.toString(ctFreeGame);
			data = data + "," + Integer.toString(ctFreeGameOdds);
			data = data + "," + Integer.toString(freeWin);
			data = data + "," + Integer.toString(selectGirl);
			data = data + "," + Integer.toString(ctMissionGame);
			data = data + "," + Integer.toString(ctMissionRound);
			data = data + "," + Integer.toString(numberMission);
			data = data + "," + Integer.toString(rightNextMissionClear);
			data = data + "," + Integer.toString(rightNextGame777);
			data = data + "," + Integer.toString(ctBar);
			data = data + "," + Integer.toString(ctChanceGame);
			data = data + "," + Long.toString(nextservicetime);
			data = data + "," + Integer.toString(ctNekocan);
			data = data + "," + Long.toString(nextnekotime);
			data = data + "," + Integer.toString(level);
			data = data + "," + Integer.toString(feel);
			data = data + "," + Integer.toString(exist);
			data = data + "," + Integer.toString(costume);
			data = data + "," + Integer.toString(ctSymbol);
			data = data + "," + Integer.toString(flBonusKind);
			for (int i = 0; i < 3; i++) {
				data = data + "," + Integer.toString(numberMissionClr[i]);
			}
			for (int i = 0; i < 3; i++) {
				data = data + "," + Integer.toString(missions[i]);
			}
			for (int i = 0; i < 5; i++) {
				data = data + "," + Integer.toString(datasNormal[i]);
			}
			for (int i = 0; i < 5; i++) {
				data = data + "," + Integer.toString(datasFreeGame[i]);
			}
			for (int i = 0; i < 5; i++) {
				data = data + "," + Integer.toString(datasWildGame[i]);
			}
			for (int i = 0; i < 5; i++) {
				data = data + "," + Integer.toString(datasScatterGame[i]);
			}
			for (int i = 0; i < 5; i++) {
				data = data + "," + Integer.toString(datasBonusGame[i]);
			}
			for (int i = 0; i < 9; i++) {
				data = data + "," + Integer.toString(datasDouble[i]);
			}
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 12; j++) {
					data = data + "," + Integer.toString(datasLineYaku[i][j]);
				}
			}
			for (int i = 0; i < 7; i++) {
				data = data + "," + Integer.toString(datasAllYaku[i]);
			}
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 12; j++) {
					data = data + "," + Integer.toString(datasExtraYaku[i][j]);
				}
			}
			data = data + "," + Integer.toString(mydatas7bingo);
			for (int i = 0; i < 9; i++) {
				data = data + "," + Integer.toString(mydatas7bingoPos[i]);
			}
			for (int i = 0; i < 5; i++) {
				data = data + "," + Integer.toString(reels.flreel[i][4]);
			}
			for (int i = 0; i < 5; i++) {
				data = data + "," + Integer.toString(reels.flreel[i][3]);
			}
			for (int i = 0; i < 3; i++) {
				data = data + "," + Integer.toString(level_credit[i]);
			}
			for (int i = 0; i < 3; i++) {
				data = data + "," + Integer.toString(feel_ct[i]);
			}
			for (int i = 0; i < 3; i++) {
				data = data + "," + Integer.toString(coin_ct[i]);
			}
			for (int i = 0; i < 8; i++) {
				data = data + "," + Integer.toString(reels.samepos[i]);
			}
			for (int i = 0; i < 5; i++) {
				data = data + "," + Boolean.toString(reels.bigsymbol[i].flying);
			}
			for (int i = 0; i < 5; i++) {
				// The type is written through getType(), while loadsavedata and calcSum use the
				// type field directly.
				data = data + "," + Integer.toString(reels.bigsymbol[i].getType());
			}
			for (int i = 0; i < 5; i++) {
				data = data + "," + Boolean.toString(reels.smallsymbol[i][0].flying);
			}
			for (int i = 0; i < 5; i++) {
				data = data + "," + Integer.toString(reels.smallsymbol[i][0].getType());
			}
			for (int i = 0; i < 5; i++) {
				data = data + "," + Boolean.toString(reels.smallsymbol[i][1].flying);
			}
			for (int i = 0; i < 5; i++) {
				data = data + "," + Integer.toString(reels.smallsymbol[i][1].getType());
			}
			for (int i = 0; i < 5; i++) {
				data = data + "," + Boolean.toString(reels.smallsymbol[i][2].flying);
			}
			for (int i = 0; i < 5; i++) {
				data = data + "," + Integer.toString(reels.smallsymbol[i][2].getType());
			}
			// The checksum is always the last token, index 225.
			data = data + "," + Integer.toString(chkSum);
			
			try {
				// getBytes uses the platform default charset, the same one new String uses in
				// load.
				data2file(context, data.getBytes(), saveFileName1);
				Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", "1\ufffd\u0096\ufffd");
			} catch (Exception e) {
				Log.v("error", "\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			}
			// Each write is independent and its failure is only logged, so one copy can be updated
			// while the other keeps older content; load prefers the first file.
			try {
				data2file(context, data.getBytes(), saveFileName2);
				Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", "2\ufffd\u0096\ufffd");
			} catch (Exception e) {
				Log.v("error", "\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			}
	}
	/**
	 * A plain int sum that wraps on overflow. Float and long fields narrow through compound
	 * assignment: a running 100 plus averageDeltaTime 0.9f gives (int)100.9 = 100.
	 */
	private static int calcSum() {
		int chkSum = 0;
		int i;
		chkSum += averageDeltaTime;
		chkSum += state;
		chkSum += bet;
		chkSum += credit;
		chkSum += originalWin;
		chkSum += doubleTry;
		chkSum += win;
		chkSum += paid;
		chkSum += ctFreeGame;
		chkSum += ctFreeGameOdds;
		chkSum += freeWin;
		chkSum += selectGirl;
		chkSum += ctMissionGame;
		chkSum += ctMissionRound;
		chkSum += numberMission;
		chkSum += rightNextMissionClear;
		chkSum += rightNextGame777;
		chkSum += ctBar;
		chkSum += ctChanceGame;
		// The long sum is cast to int, keeping only its low 32 bits.
		chkSum += nextservicetime;
		chkSum += ctNekocan;
		chkSum += nextnekotime;
		chkSum += level;
		chkSum += feel;
		chkSum += exist;
		chkSum += costume;
		chkSum += ctSymbol;
		chkSum += flBonusKind;
		for (i = 0; i < 3; i++) {	
			chkSum += numberMissionClr[i];			
		}							
		for (i = 0; i < 3; i++) {	
			chkSum += missions[i];	
		}							
		for (i = 0; i < 5; i++) {	
			chkSum += datasNormal[i];
		}							
		for (i = 0; i < 5; i++) {	
			chkSum += datasFreeGame[i];
		}							
		for (i = 0; i < 5; i++) {	
			chkSum += datasWildGame[i];
		}							
		for (i = 0; i < 5; i++) {	
			chkSum += datasScatterGame[i];
		}							
		for (i = 0; i < 5; i++) {	
			chkSum += datasBonusGame[i];
		}							
		for (i = 0; i < 9; i++) {	
			chkSum += datasDouble[i];
		}							
		for (i = 0; i < 3; i++) {	
			for (int j = 0; j < 12; j++) {			
				chkSum += datasLineYaku[i][j];		
			}
		}	
		for (i = 0; i < 7; i++) {	
			chkSum += datasAllYaku[i];
		}							
		for (i = 0; i < 3; i++) {		
			for (int j = 0; j < 12; j++) {			
				chkSum += datasExtraYaku[i][j];			
			}
		}	
		chkSum += mydatas7bingo;
		for (i = 0; i < 9; i++) {	
			chkSum += mydatas7bingoPos[i];
		}	
		for (i = 0; i < 5; i++) {	
			chkSum += reels.flreel[i][4];						
		}									
		for (i = 0; i < 5; i++) {	
			chkSum += reels.flreel[i][3];						
		}								
		for (i = 0; i < 3; i++) {	
			chkSum += level_credit[i];
		}							
		for (i = 0; i < 3; i++) {	
			chkSum += feel_ct[i];
		}							
		
		for (i = 0; i < 3; i++) {	
			chkSum += coin_ct[i];
		}			
		for (i=0; i<8; i++){
			chkSum +=reels.samepos[i];
		}
		for (i=0; i<5; i++){
			chkSum += reels.bigsymbol[i].type;
		}
		for (i=0; i<5; i++){
			chkSum +=reels.smallsymbol[i][0].type;
		}
		for (i=0; i<5; i++){
			chkSum +=reels.smallsymbol[i][1].type;
		}
		for (i=0; i<5; i++){
			chkSum +=reels.smallsymbol[i][2].type;
		}
		
		return chkSum;
	}

	/**
	 * Resets the persisted scalars and arrays to their declared starting values. It does not touch
	 * reels.flreel, the reel symbols, datasDouble[9] or the display fields.
	 */
	private static void initDatas() {
		soundEnabled = true;
		averageDeltaTime = 0.0f;
		state = 0;
		bet = 25;
		credit = 1500;
		originalWin = 0;
		doubleTry = 0;
		win = 0;
		paid = 0;
		ctFreeGame = 0;		
		ctFreeGameOdds = 1;		
		freeWin = 0;
		selectGirl = 0;			
		ctMissionGame =	0;		
		ctMissionRound = 0;	
		numberMission =	0;		
		rightNextMissionClear =	0;
		rightNextGame777 = 0;	
		ctBar =	0;				
		ctChanceGame = 0;		
		nextservicetime = 0;
		ctNekocan =	5;			
		nextnekotime = 0;
		level =	0;				
		feel =	0;				
		exist =	0;
		costume = 0;
		ctSymbol = 0;
		flBonusKind = 0;
		for (int i = 0; i < 3; i++) {	
			numberMissionClr[i] = 0;		
		}								
		for (int i = 0; i < 3; i++) {	
			missions[i] = 0;			
		}								
		for (int i = 0; i < 5; i++) {	
			datasNormal[i] = 0;	
		}								
		for (int i = 0; i < 5; i++) {	
			datasFreeGame[i] = 0;
		}								
		for (int i = 0; i < 5; i++) {	
			datasWildGame[i] = 0;
		}								
		for (int i = 0; i < 5; i++) {	
			datasScatterGame[i] =0;
		}								
		for (int i = 0; i < 5; i++) {	
			datasBonusGame[i] =	0;
		}								
		for (int i = 0; i < 9; i++) {	
			datasDouble[i] =0;
		}								
		for (int i = 0; i < 3; i++) {	
			for (int j = 0; j < 12; j++) {			
				datasLineYaku[i][j] = 0;			
			}
		}	
		for (int i = 0; i < 7; i++) {	
			datasAllYaku[i] = 0;
		}								
		for (int i = 0; i < 3; i++) {	
			for (int j = 0; j < 12; j++) {			
				datasExtraYaku[i][j] = 0;
			}
		}	
		mydatas7bingo =	0;			
		for (int i = 0; i < 9; i++) {	
			mydatas7bingoPos[i] = 0;	
		}

		for (int i = 0; i < 3; i++) {	
			level_credit[i] = 0;			
		}								
		for (int i = 0; i < 3; i++) {	
			feel_ct[i] = 0;				
		}		
		
		for (int i = 0; i < 3; i++) {	
			coin_ct[i] =0;			
		}		
		for (int i=0; i<8; i++){
			reels.samepos[i] = 0;
		}
		
		// Called last, after all counters are reset.
		sunmoon.setEffect();
	}

	private static void data2file(Context context, byte[] buf, String name) throws Exception{
		OutputStream out = null;
		try {
			// MODE_PRIVATE replaces any existing content of the file. On failure the exception is
			// rethrown after finally has closed the stream.
			out = context.openFileOutput(name, Context.MODE_PRIVATE);
			out.write(buf, 0, buf.length);
		}
		catch (Exception e) {
			throw e;
		}
		finally {
			try {
				if (out != null)
					out.close();
			}
			catch (Exception e) {
			}
		}
	}

	
	/**
	 * A missing file makes openFileInput throw, which load handles like a corrupt file.
	 */
	private static byte[] file2data(Context context, String name) throws Exception{
		byte[] buf = new byte[1024];
		InputStream in = null;
		ByteArrayOutputStream stream = null;
		try {
			in = context.openFileInput(name);
			stream = new ByteArrayOutputStream();
			// Reads in 1024-byte chunks and appends each until read returns -1.
			for (;;) {
				int length = in.read(buf);
				if (length < 0)
					break;
				stream.write(buf, 0, length);
			}
			// Streams are closed on success and closed again in finally, with close errors
			// ignored.
			stream.close();
			in.close();
			return stream.toByteArray();
		}
		catch (Exception e) {
			throw e;
		}
		finally {
			try {
				if (in != null)
					in.close();
				if (stream != null)
					stream.close();
			}
			catch (Exception e) {
			}
		}
	}
	

	/*
	 *働き：x+yを計算。ただし、最大値を超える場合、最大値-1を返す。
	 *引数：x・・・被加数、y・・・加数
	 *返値：x+yが最大値を超えない場合、計算値、超える場合・最大値-1
	 */
	public static int addSettings(int x, int y) {
		// Example: 99,999,990 + 20 = 100,000,010 > _NUM_MAX gives 99,999,999. A sum of exactly
		// 100,000,000 is kept. A sum beyond Integer.MAX_VALUE wraps negative first and is returned
		// unclamped.
		x += y;
		if (x > _NUM_MAX)
			x = _NUM_MAX - 1;

		return x;
	}
	/*
	 *働き：x-yを計算。ただし、最小値(0)を下回る場合、0を返す。
	 *引数：x・・・被減数、y・・・減数
	 *返値：x-yが最小値を下回らない場合、計算値、下回る場合・0
	 */
	public static int decSettings(int x, int y) {
		// Example: 30 - 50 = -20 becomes 0. There is no upper clamp.
		x -= y;
		if (x < 0)
			x = 0;

		return x;
	}
	public static int getPayoutPercent(){
		// Returns the paid-out counters as an integer percentage of datasNormal[1] +
		// datasDouble[7], truncated. Example: numerator 90, denominator 120 gives 9000 / 120 = 75.
		// When both denominator counters are 0, as after initDatas, the division throws
		// ArithmeticException.
		return ((datasNormal[2]+datasDouble[8]+datasBonusGame[1]+datasScatterGame[1]+datasWildGame[1])*100)/(datasNormal[1]+datasDouble[7]);
	}
}
