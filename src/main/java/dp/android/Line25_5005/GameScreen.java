/*
 * Runs the slot game's main screen as a frame-driven state machine held in Settings.state. update
 * moves every animated object, handles the frame's touch-downs, counts the frame in step and then
 * runs one state step, while present draws reels, cards, buttons and counters from the same shared
 * Settings fields. A normal spin goes from the spin button through reel start, target draw,
 * stopping and line wins, then into the double-up loop and payout, or into the bonus, free,
 * scatter or wild feature when a trigger symbol shows on three or more reels. Every state change
 * goes through go, which resets step and switches music, and Settings is saved at spins, feature
 * starts, game ends and pause so that resume can roll back to a state it can rebuild.
 */
package dp.android.Line25_5005;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Music;
import dp.android.framework.Screen;
import dp.android.framework.Sound;

import java.util.List;

//============================================================================
// GameScreen.java		ゲーム画面: the reels, the double-up and the four features
//============================================================================
public class GameScreen extends Screen {
	// by Settings.flBonusKind: 1 bonus, 2 free, 3 scatter, 4 wild
	private static final int[] TRIGGER = { 0, Reels.BONUS, Reels.FREE, Reels.SCATTER, Reels.FAIRY };
	/**
	 * The first state of each feature, indexed by Settings.flBonusKind like TRIGGER; trigger sets
	 * only kinds 1 to 4, so index 0 is never reached from there.
	 */
	private static final int[] FEATURE_INIT = { 0, Settings._GS_BonusGameInit, Settings._GS_FreeGameInit,
			Settings._GS_ScatterGameInit, Settings._GS_WildGameInit };

	/**
	 * The reels object held in Settings rather than a new one, so every GameScreen built works on
	 * the same positions and flying symbols.
	 */
	private Reels reels = Settings.reels;
	private DispWin dispwin = new DispWin();
	/**
	 * Twenty coin sprites; payout launches the first idle one on each frame it pays, and launches
	 * none when all are flying.
	 */
	private DispCoin[] coin = new DispCoin[20];
	private Effect effect = new Effect();
	private DoubleSelectObj doubleselect = new DoubleSelectObj();
	/**
	 * Twelve bonus cards; tarot[0] also draws every number shown in present.
	 */
	TarotCard[] tarot = new TarotCard[12];
	CtGameTarot[] ctTarot = new CtGameTarot[6];
	private Fairy fairy = new Fairy();

	private int step = 0;		// frames since the state was entered
	private int picks = 0;		// bonus cards left to pick
	private int selectedCard = -1;	// the free game card picked
	private int doubleResult = 0;	// 1 won, 0 draw, -1 lost

	/**
	 * Fills all sprite arrays so update and present never meet a null element.
	 */
	public GameScreen(Game game) {
		super(game);
		for (int i = 0; i < coin.length; i++) coin[i] = new DispCoin();
		for (int i = 0; i < tarot.length; i++) tarot[i] = new TarotCard();
		for (int i = 0; i < ctTarot.length; i++) ctTarot[i] = new CtGameTarot();
	}

	//---------------------------------------------------
	// 更新
	//---------------------------------------------------
	@Override
	public void update(float deltaTime) {
		// Every animated object moves once a frame before touches and state logic, in any state,
		// so animations run on while the state machine waits on them.
		Settings.splash.move();
		Settings.credithelpup.move(game);
		Settings.sunmoon.move();
		Settings.info.move();
		dispwin.move();
		for (DispCoin c : coin) c.move();
		for (TarotCard t : tarot) t.move();
		for (CtGameTarot t : ctTarot) t.move();
		effect.move();
		doubleselect.move();
		fairy.move();
		reels.move();

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		for (Input.TouchEvent event : touchEvents) {
			// a menu button leaves the screen, so no further event is handled here
			if (event.type == Input.TouchEvent.TOUCH_DOWN && touch(event)) return;
		}

		// step is raised before run and go sets it to 0, so the first run in a new state sees step
		// 1; the step == 1 checks below rely on this, also when a touch changed the state earlier
		// in the same frame.
		step++;
		run();
	}

	//---------------------------------------------------
	// タッチ: true when another screen was opened
	//---------------------------------------------------
	private boolean touch(Input.TouchEvent event) {
		// Sound toggle, tested before the state switch so it works in every state; turning sound
		// on starts the current state's track, turning it off stops all tracks and payout loops,
		// and the choice is saved.
		if (inBounds(event, 440, 0, 40, 40)) {
			Settings.soundEnabled = !Settings.soundEnabled;
			if (Settings.soundEnabled) bgm(Settings.state).play();
			else stopMusic();
			Settings.save(game.getFileIO(), game.getContext());
			return false;
		}
		// Each state reacts only to its own buttons; states not listed ignore every touch except
		// the sound toggle.
		switch (Settings.state) {
		case Settings._GS_Gameover:
			// The menu buttons leave for another screen and return true, so update handles no more
			// events this frame.
			if (inBounds(event, 0, 280, 60, 40)) return open(new CoinshopScreen(game));
			if (inBounds(event, 60, 280, 60, 40)) return open(new MydataScreen(game));
			if (inBounds(event, 120, 280, 60, 40)) return open(new OtherAppScreen(game));
			// Bet button: raises the bet by 25 and wraps to _BET_MIN past _BET_MAX, e.g. 25
			// becomes 50 unless 50 exceeds the maximum.
			if (inBounds(event, 300, 280, 70, 40)) {
				Settings.bet += 25;
				if (Settings.bet > Settings._BET_MAX) Settings.bet = Settings._BET_MIN;
				if (Settings.soundEnabled) Assets.se01.play(1);
			}
			if (inBounds(event, 370, 280, 110, 40)) spin();
			break;
		case Settings._GS_NormalDoubleSelect:
			// Double is accepted only while the win is at most _NUM_DOUBLEMAX, the same limit
			// present uses to draw the button; the first try of a chain keeps the undoubled win in
			// originalWin, and datasDouble[7] sums every amount put at stake.
			if (inBounds(event, 300, 280, 70, 40) && Settings.win <= Settings._NUM_DOUBLEMAX) {
				if (Settings.doubleTry == 0) Settings.originalWin = Settings.win;
				Settings.datasDouble[7] = Settings.addSettings(Settings.datasDouble[7], Settings.win);
				go(Settings._GS_DoubleInit);
			} else if (inBounds(event, 370, 280, 110, 40)) {
				go(Settings._GS_NormalPayout);
			}
			break;
		case Settings._GS_Stopwait:
		case Settings._GS_DoubleStopwait:
		case Settings._GS_ScatterGameStopwait:
		case Settings._GS_WildGameStopwait:
		case Settings._GS_FreeGameStopwait:
			// Each reel area is tested on its own, so a tap stops only the reel under it; stop
			// ignores reels already stopped.
			for (int i = 0; i < 5; i++) {
				if (inBounds(event, 20 + 90 * i, 109, 80, 120)) reels.stop(i);
			}
			break;
		case Settings._GS_DoubleInit:
			for (int i = 0; i < 5; i++) {
				// A reel is accepted only once the selection effect is showing; the break leaves
				// the loop so one tap picks one reel.
				if (doubleselect.isDisping() && inBounds(event, 20 + 90 * i, 109, 80, 120)) {
					doubleselect.select(i);
					go(Settings._GS_DoubleLottery);
					break;
				}
			}
			break;
		case Settings._GS_BonusGameLottery:
			for (int i = 0; i < tarot.length; i++) {
				// A card is picked only while picks remain and only once; its hit box is read from
				// reelZahyo at the card's own index.
				if (picks > 0 && !tarot[i].isselected()
						&& inBounds(event, tarot[i].reelZahyo[i][0], tarot[i].reelZahyo[i][1], 48, 72)) {
					tarot[i].select();
					picks--;
				}
			}
			break;
		case Settings._GS_FreeGameInit:
			for (int i = 0; i < ctTarot.length; i++) {
				// Only the first pick counts, because selectedCard stays set, and that pick turns
				// all six cards over at once.
				if (selectedCard < 0 && ctTarot[i].isdisping()
						&& inBounds(event, ctTarot[i].reelZahyo[i][0], ctTarot[i].reelZahyo[i][1], 48, 72)) {
					selectedCard = i;
					ctTarot[i].select();
					for (CtGameTarot t : ctTarot) t.open();
				}
			}
			break;
		}
		return false;
	}

	/**
	 * Always returns true so touch can return its value directly.
	 */
	private boolean open(Screen screen) {
		game.setScreen(screen);
		if (Settings.soundEnabled) Assets.se01.play(1);
		return true;
	}

	private void spin() {
		// Nothing is charged when credit is short of the bet; otherwise datasNormal[0] counts the
		// spin, datasNormal[1] sums the bets, and the save follows the state change so the
		// deducted credit is on file before the reels turn.
		if (Settings.credit < Settings.bet) {
			Settings.info.set("NOT ENOUGH CREDIT", 1);
			return;
		}
		Settings.credit = Settings.decSettings(Settings.credit, Settings.bet);
		Settings.datasNormal[0] = Settings.addSettings(Settings.datasNormal[0], 1);
		Settings.datasNormal[1] = Settings.addSettings(Settings.datasNormal[1], Settings.bet);
		go(Settings._GS_Ready);
		Settings.save(game.getFileIO(), game.getContext());
	}

	//---------------------------------------------------
	// 状態遷移
	//---------------------------------------------------
	private void run() {
		// One state step a frame: most states act once and move on, others wait on step, an
		// animation or the reels before calling go.
		switch (Settings.state) {
		// ---- normal game
		case Settings._GS_Ready:
			// Ready and Lottery take one frame each: the reels start, then their stop targets are
			// drawn, and Stopwait waits for them to stop.
			reels.start();
			go(Settings._GS_Lottery);
			break;
		case Settings._GS_Lottery:
			reels.lottery();
			go(Settings._GS_Stopwait);
			break;
		case Settings._GS_Stopwait:
			if (!stopwait()) break;
			// The line win is added before the feature check, so a spin that triggers a feature
			// keeps its line win in Settings.win, paid with the feature.
			Settings.win = Settings.addSettings(Settings.win, reels.lineWin(Settings.bet, Settings.datasLineYaku));
			if (trigger()) {
				effect.setEffect();
				go(Settings._GS_ReelReStopWait);
			} else {
				// With no feature, a win goes to the WIN display and the double choice, and no win
				// ends the game at once.
				go(Settings.win > 0 ? Settings._GS_Hitdisp : Settings._GS_NormalGameend);
			}
			break;
		case Settings._GS_ReelReStopWait:
			if (!effect.isDispEnd()) break;
			effect.dispOff();
			// The four feature counters, indexed like flBonusKind; element 0 of the chosen one
			// counts how often that feature started.
			int[][] datas = { null, Settings.datasBonusGame, Settings.datasFreeGame, Settings.datasScatterGame,
					Settings.datasWildGame };
			datas[Settings.flBonusKind][0] = Settings.addSettings(datas[Settings.flBonusKind][0], 1);
			if (Settings.soundEnabled) Assets.fan1.play(1);
			go(FEATURE_INIT[Settings.flBonusKind]);
			break;
		case Settings._GS_Hitdisp:
			dispwin.set("WIN");
			if (Settings.soundEnabled) hitSound(Settings.win).play(1);
			go(Settings._GS_NormalWinadd);
			break;
		case Settings._GS_NormalWinadd:
			// datasNormal[3] counts winning spins.
			Settings.datasNormal[3] = Settings.addSettings(Settings.datasNormal[3], 1);
			go(Settings._GS_NormalDoubleSelect);
			break;
		case Settings._GS_NormalPayout:
			// payout returns false while money is left, so this state repeats each frame;
			// datasNormal[2] then records the whole win, doubled wins included.
			if (!payout(Assets.pay1)) break;
			Settings.datasNormal[2] = Settings.addSettings(Settings.datasNormal[2], Settings.win);
			go(Settings._GS_NormalGameend);
			break;
		case Settings._GS_NormalGameend:
		case Settings._GS_Gameend:
			gameEnd();
			break;

		// ---- double up
		case Settings._GS_DoubleInit:
			// The selection effect starts on the state's first frame; leaving waits for a reel tap
			// in touch.
			if (step == 1) doubleselect.setEffect();
			break;
		// The double draw starts the reels and picks their targets in one frame, then they stop by
		// tap or by the timer in stopwait.
		case Settings._GS_DoubleLottery:
			reels.start();
			reels.lottery();
			go(Settings._GS_DoubleStopwait);
			break;
		case Settings._GS_DoubleStopwait:
			if (stopwait() && doubleselect.isDispEnd()) go(Settings._GS_DoubleHitdisp);
			break;
		case Settings._GS_DoubleHitdisp:
			if (step == 1) {
				// Compares the kind numbers of the middle-row cells on the reels from getp and
				// getd, e.g. kind 5 against kind 3 gives 1, a win; a cell showing the pure WILD
				// flag counts as kind 11, the highest.
				int mine = Reels.kindOf(reels.cell(doubleselect.getp(), 1));
				int other = Reels.kindOf(reels.cell(doubleselect.getd(), 1));
				doubleResult = Integer.compare(mine, other);
				dispwin.set(doubleResult > 0 ? "WIN" : doubleResult == 0 ? "DRAW" : "LOSE");
				if (Settings.soundEnabled) (doubleResult < 0 ? Assets.se03 : hitSound(Settings.win)).play(1);
			}
			// The result stays shown for 60 frames; a loss then ends the chain, a win or a draw
			// goes on.
			if (step > 60) go(doubleResult < 0 ? Settings._GS_DoubleEnd : Settings._GS_DoubleWinadd);
			break;
		case Settings._GS_DoubleWinadd:
			if (doubleResult > 0) {
				// A win doubles Settings.win, e.g. 200 becomes 400; doubleTry counts wins in a
				// row, and datasDouble[k] counts wins that were the (k + 1)th in a row, index 6
				// taking the seventh and every later one.
				Settings.win = Settings.addSettings(Settings.win, Settings.win);
				Settings.doubleTry++;
				int n = Math.min(Settings.doubleTry, 7) - 1;
				Settings.datasDouble[n] = Settings.addSettings(Settings.datasDouble[n], 1);
			}
			// A draw keeps the win unchanged and, like a win, reopens the double choice;
			// datasDouble[8] sums the win after every double that was not lost.
			Settings.datasDouble[8] = Settings.addSettings(Settings.datasDouble[8], Settings.win);
			doubleselect.dispOff();
			go(Settings._GS_NormalDoubleSelect);
			break;
		case Settings._GS_DoubleEnd:
			// A loss drops the whole win and ends the game with nothing paid.
			Settings.win = 0;
			doubleselect.dispOff();
			go(Settings._GS_NormalGameend);
			break;

		// ---- bonus game
		case Settings._GS_BonusGameInit:
			// Clears symbols held from the spin, deals all twelve cards, grants one pick per reel
			// that showed BONUS, 3 to 5, and saves before picking begins.
			clearSmallSymbols();
			for (TarotCard t : tarot) {
				t.init();
				t.set();
			}
			picks = Settings.ctSymbol;
			Settings.save(game.getFileIO(), game.getContext());
			go(Settings._GS_BonusGameLottery);
			break;
		case Settings._GS_BonusGameLottery:
			if (picks == 0) go(Settings._GS_BonusGameStopwait);
			break;
		case Settings._GS_BonusGameStopwait:
			// Waits until each picked card's animation reaches pat 10; the return ends run for
			// this frame.
			for (TarotCard t : tarot) {
				if (t.isselected() && t.pat < 10) return;
			}
			go(Settings._GS_BonusGameHitdisp);
			break;
		case Settings._GS_BonusGameHitdisp:
			if (step == 1) {
				// All cards are turned on the first frame and stay shown for 60 frames.
				for (TarotCard t : tarot) t.open();
				dispwin.set("BONUS WIN");
			}
			if (step > 60) go(Settings._GS_BonusGameWinadd);
			break;
		case Settings._GS_BonusGameWinadd:
			// Winadd and End pass straight on, one frame each, to the common payout.
			go(Settings._GS_BonusGameEnd);
			break;
		case Settings._GS_BonusGameEnd:
			go(Settings._GS_Payout);
			break;

		// ---- free game
		case Settings._GS_FreeGameInit:
			// Dealing and resetting happen only on the first frame; later frames of this state
			// only wait for the pick.
			if (step == 1) {
				clearSmallSymbols();
				for (CtGameTarot t : ctTarot) {
					t.init();
					t.set();
				}
				selectedCard = -1;
				Settings.ctFreeGame = 0;
				Settings.freeWin = 0;
				Settings.save(game.getFileIO(), game.getContext());
			}
			// the picked card's flip sets ctFreeGame; its number floats up until pat 20
			if (selectedCard >= 0 && Settings.ctFreeGame > 0 && ctTarot[selectedCard].pat >= 20) {
				go(Settings._GS_FreeGameLottery);
			}
			break;
		case Settings._GS_FreeGameLottery:
		case Settings._GS_ScatterGameLottery:
		case Settings._GS_WildGameLottery:
			// Shared by the three spin features and relies on each feature's Lottery, Stopwait,
			// Hitdisp and Winadd constants being consecutive: with spins left it spins and goes to
			// state + 1, Stopwait; with none the scatter and wild games go to state + 3, their
			// Winadd, and the free game to FreeGameEnd.
			if (Settings.ctFreeGame == 0) {
				go(Settings.state == Settings._GS_FreeGameLottery ? Settings._GS_FreeGameEnd : Settings.state + 3);
			} else {
				reels.start();
				reels.lottery();
				go(Settings.state + 1);
			}
			break;
		case Settings._GS_FreeGameStopwait:
		case Settings._GS_ScatterGameStopwait:
		case Settings._GS_WildGameStopwait:
			if (stopwait()) go(Settings.state + 1);
			break;
		case Settings._GS_FreeGameHitdisp:
		case Settings._GS_ScatterGameHitdisp:
		case Settings._GS_WildGameHitdisp:
			// The first frame settles one spin: new scatters are held in the scatter game, the
			// feature-table line win times ctFreeGameOdds joins freeWin, e.g. 40 with odds 2 adds
			// 80, and one spin is used up.
			if (step == 1) {
				if (Settings.state == Settings._GS_ScatterGameHitdisp) holdScatters();
				int w = reels.lineWin(Settings.bet, Settings.datasExtraYaku) * Settings.ctFreeGameOdds;
				Settings.freeWin = Settings.addSettings(Settings.freeWin, w);
				Settings.ctFreeGame--;
				if (w > 0 && Settings.soundEnabled) hitSound(w).play(1);
			}
			// After 30 frames it returns to its Lottery at state - 2 for the next spin or the end.
			if (step > 30) go(Settings.state - 2);
			break;
		case Settings._GS_FreeGameEnd:
			// The free game's total joins any line win of the triggering spin and is paid by the
			// common payout state.
			Settings.win = Settings.addSettings(Settings.win, Settings.freeWin);
			Settings.datasFreeGame[1] = Settings.addSettings(Settings.datasFreeGame[1], Settings.freeWin);
			go(Settings._GS_Payout);
			break;

		// ---- scatter game
		case Settings._GS_ScatterGameInit:
			// One spin per reel that showed SCATTER; the scatters flown by trigger are not cleared
			// here, so they stay held from the start.
			Settings.ctFreeGame = Settings.ctSymbol;
			Settings.freeWin = 0;
			Settings.save(game.getFileIO(), game.getContext());
			go(Settings._GS_ScatterGameInit1);
			break;
		case Settings._GS_ScatterGameInit1:
			// The title shows once, then Init2 waits for it to vanish before the first spin.
			Settings.info.set("SCATTER GAME", 1);
			go(Settings._GS_ScatterGameInit2);
			break;
		case Settings._GS_ScatterGameInit2:
			if (!Settings.info.isdisping()) go(Settings._GS_ScatterGameLottery);
			break;
		case Settings._GS_ScatterGameWinadd:
			// every held scatter pays the bet
			for (SmallSymbol[] reel : reels.smallsymbol) {
				for (SmallSymbol s : reel) {
					if (s.isFlying()) Settings.freeWin = Settings.addSettings(Settings.freeWin, Settings.bet);
				}
			}
			// freeWin, with the held-scatter pay, joins the win and is then paid with the
			// feature's own loop.
			Settings.win = Settings.addSettings(Settings.win, Settings.freeWin);
			go(Settings._GS_ScatterGamePayout);
			break;
		case Settings._GS_ScatterGamePayout:
			if (!payout(Assets.pay2)) break;
			Settings.datasScatterGame[1] = Settings.addSettings(Settings.datasScatterGame[1], Settings.freeWin);
			go(Settings._GS_ScatterGameEnd);
			break;
		case Settings._GS_ScatterGameEnd:
			// Held scatters are released so normal spins read the strips again.
			clearSmallSymbols();
			gameEnd();
			break;

		// ---- wild game
		case Settings._GS_WildGameInit:
			if (step == 1) {
				// On the first frame held symbols are cleared, the fairy effect starts, one spin
				// is granted per reel that showed the fairy, and the state is saved.
				clearSmallSymbols();
				fairy.setEffect();
				Settings.ctFreeGame = Settings.ctSymbol;
				Settings.freeWin = 0;
				Settings.save(game.getFileIO(), game.getContext());
			}
			// the fairy's own move() turns reels into big WILD as it leaves
			if (fairy.isDispEnd()) go(Settings._GS_WildGameLottery);
			break;
		case Settings._GS_WildGameWinadd:
			Settings.win = Settings.addSettings(Settings.win, Settings.freeWin);
			go(Settings._GS_WildGamePayout);
			break;
		case Settings._GS_WildGamePayout:
			if (!payout(Assets.pay2)) break;
			Settings.datasWildGame[1] = Settings.addSettings(Settings.datasWildGame[1], Settings.freeWin);
			go(Settings._GS_WildGameEnd);
			break;
		case Settings._GS_WildGameEnd:
			// Releases the big WILD symbols so the reels spin and show their strips again in
			// normal play.
			for (BigSymbol b : reels.bigsymbol) b.init();
			gameEnd();
			break;

		case Settings._GS_Payout:
			// Common payout for the bonus and free games; it ends in Gameend, which runs gameEnd.
			if (payout(Assets.pay2)) go(Settings._GS_Gameend);
			break;
		}
	}

	private void go(int state) {
		// Each track is looked up before Settings.state is overwritten; the music switches only
		// when the two tracks differ, so moving within one mode keeps its track playing.
		Music before = bgm(Settings.state), after = bgm(state);
		Settings.state = state;
		step = 0;
		if (before != after) {
			before.stop();
			if (Settings.soundEnabled) after.play();
		}
	}

	/** The reels stop by tap, or by themselves one after another. */
	private boolean stopwait() {
		for (int i = 0; i < 5; i++) {
			// Reel i stops by itself once step passes 30 + 10 * i: reel 0 at step 31, reel 4 at
			// step 71.
			if (step > 30 + 10 * i) reels.stop(i);
		}
		return reels.isAllStopped();
	}

	/** Bonus, then free, scatter and wild: 3 or more reels start the feature. */
	private boolean trigger() {
		// Kinds are tried in order 1 to 4, so when two trigger symbols both reach three reels
		// bonus comes before free, free before scatter, scatter before wild. ctSymbol keeps the
		// reel count, 3 to 5, which later sets picks or spins, and every cell with the symbol is
		// flown as a small symbol so it stays shown.
		for (int kind = 1; kind < TRIGGER.length; kind++) {
			int count = reels.countReels(TRIGGER[kind]);
			if (count < 3) continue;
			Settings.flBonusKind = kind;
			Settings.ctSymbol = count;
			int flag = Reels.KIND[TRIGGER[kind]];
			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 3; j++) {
					if ((reels.cell(i, j) & flag) != 0) reels.smallsymbol[i][j].flying(flag);
				}
			}
			return true;
		}
		return false;
	}

	private void holdScatters() {
		// Holds each newly landed scatter cell; cells already held are skipped so their animation
		// is not restarted.
		int flag = Reels.KIND[Reels.SCATTER];
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 3; j++) {
				if (reels.cell(i, j) == flag && !reels.smallsymbol[i][j].isFlying()) reels.smallsymbol[i][j].flying(flag);
			}
		}
	}

	private void clearSmallSymbols() {
		for (SmallSymbol[] reel : reels.smallsymbol) {
			for (SmallSymbol s : reel) s.init();
		}
	}

	/** Moves win into credit a step a frame; true once all is paid. */
	private boolean payout(Music loop) {
		// Example: a win of 300 pays 5 a frame and ends on the 60th; a win under 60 pays 1 a
		// frame, and a win of 0 returns true at once. The loop track starts only when step is 1,
		// and credit rises by exactly what paid does.
		if (step == 1 && Settings.soundEnabled) loop.play();
		int pay = Math.min(Settings.win - Settings.paid, Math.max(1, Settings.win / 60));
		if (pay > 0) {
			Settings.paid += pay;
			Settings.credit = Settings.addSettings(Settings.credit, pay);
			for (DispCoin c : coin) {
				if (!c.isFlying()) {
					c.flying();
					break;
				}
			}
		}
		if (Settings.paid < Settings.win) return false;
		loop.stop();
		return true;
	}

	private void gameEnd() {
		// Clears the win, the double-up record and the WIN display, saves, and returns to the rest
		// state where bet and spin are accepted.
		Settings.win = 0;
		Settings.paid = 0;
		Settings.doubleTry = 0;
		Settings.originalWin = 0;
		dispwin.init();
		Settings.save(game.getFileIO(), game.getContext());
		go(Settings._GS_Gameover);
	}

	/** The hit sound grows with the win, counted in bets. */
	private static Sound hitSound(int win) {
		// The win counted in bets: with bet 25, a win of 300 is 12 times and plays hit2, 1250 is
		// 50 times and plays hit3; the max keeps a zero bet from dividing by zero.
		int times = win / Math.max(1, Settings.bet);
		return times >= 50 ? Assets.hit3 : times >= 10 ? Assets.hit2 : Assets.hit1;
	}

	private static Music bgm(int state) {
		// Each mode's states must form one contiguous range of constants for these checks; a state
		// outside all ranges plays bgm2.
		if (state >= Settings._GS_DoubleInit && state <= Settings._GS_DoubleEnd) return Assets.bgm3;
		if (state >= Settings._GS_BonusGameInit && state <= Settings._GS_BonusGameEnd) return Assets.bgm4;
		if (state >= Settings._GS_ScatterGameInit && state <= Settings._GS_ScatterGameEnd) return Assets.bgm6;
		if (state >= Settings._GS_WildGameInit && state <= Settings._GS_WildGameEnd) return Assets.bgm7;
		if (state >= Settings._GS_FreeGameInit && state <= Settings._GS_FreeGameEnd) return Assets.bgm5;
		return Assets.bgm2;
	}

	private static void stopMusic() {
		// Stops every track and both payout loops, whichever is playing.
		Assets.bgm1.stop();
		Assets.bgm2.stop();
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		Assets.bgm5.stop();
		Assets.bgm6.stop();
		Assets.bgm7.stop();
		Assets.bgm8.stop();
		Assets.bgm9.stop();
		Assets.pay1.stop();
		Assets.pay2.stop();
	}

	//---------------------------------------------------
	// 四角判定
	//---------------------------------------------------
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
		// Touch coordinates carry a 44-pixel margin left of the 480-wide layout; edges are
		// exclusive, so the sound button at 440, 0, 40 x 40 accepts x 485 to 522 and y 1 to 38.
		x += 44;
		return event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1;
	}

	//---------------------------------------------------
	// 描画
	//---------------------------------------------------
	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		int state = Settings.state;
		// Double-up states draw their own background.
		boolean doubling = state >= Settings._GS_DoubleInit && state <= Settings._GS_DoubleEnd;

		g.drawPixmap(doubling ? Assets.baseDouble : Assets.base, -44, 0, 0, 0, 568, 320);
		Settings.sunmoon.draw(g);
		reels.draw(g);
		g.drawPixmap(Assets.reelcover, 0, 89, 0, 0, 480, 160);
		// Bonus cards appear only in the bonus states, free-game cards only in FreeGameInit.
		if (state >= Settings._GS_BonusGameInit && state <= Settings._GS_BonusGameEnd) {
			for (int i = 0; i < tarot.length; i++) tarot[i].draw(g, i);
		}
		if (state == Settings._GS_FreeGameInit) {
			for (int i = 0; i < ctTarot.length; i++) ctTarot[i].draw(g, i);
		}
		doubleselect.draw(g);
		fairy.draw(g);
		Settings.info.draw(g);
		dispwin.draw(g);
		for (DispCoin c : coin) c.draw(g);

		// The double and take buttons are drawn only while the choice is open, the double button
		// under the same limit touch checks.
		if (state == Settings._GS_NormalDoubleSelect) {
			if (Settings.win <= Settings._NUM_DOUBLEMAX) g.drawPixmap(Assets.base, 300, 280, 0, 320, 70, 40);
			g.drawPixmap(Assets.base, 370, 280, 70, 320, 110, 40);
		}
		// the sound button over the sun and moon: SOUND as the background has it, or MUTE
		g.drawPixmap(Assets.base, 440, 0, Settings.soundEnabled ? 484 : 180, Settings.soundEnabled ? 0 : 320, 40, 40);

		// numbers with the 8 x 14 digits; spins left and the feature's win while one runs
		TarotCard digits = tarot[0];
		digits.drawNumber(g, digits.num2str(Settings.credit, 8), 94, 262);
		digits.drawNumber(g, digits.num2str(Settings.bet, 3), 230, 262);
		// Win shows only the unpaid part, so it counts down as payout moves it into credit.
		digits.drawNumber(g, digits.num2str(Settings.win - Settings.paid, 8), 400, 262);
		// Spins left and the feature win show for every state numbered from _GS_ScatterGameInit
		// up, except the common payout and game end.
		if (state >= Settings._GS_ScatterGameInit && state != Settings._GS_Payout && state != Settings._GS_Gameend) {
			digits.drawNumber(g, digits.num2str(Settings.ctFreeGame, 2), 20, 60);
			digits.drawNumber(g, digits.num2str(Settings.freeWin, 8), 20, 80);
		}

		Settings.credithelpup.draw(g);
		Settings.splash.draw(g);
	}

	//---------------------------------------------------
	// 一時停止: everything that a relaunch needs is saved
	//---------------------------------------------------
	@Override
	public void pause() {
		Settings.save(game.getFileIO(), game.getContext());
	}

	//---------------------------------------------------
	// 再開: goes on from the saved state
	//---------------------------------------------------
	@Override
	public void resume() {
		Settings.splash.set();
		// Music is stopped first and the state's track started at the end, so one track plays
		// after a return.
		stopMusic();
		// Flying big and small symbols restart their animation with the same type, so held symbols
		// reappear after a relaunch.
		for (int i = 0; i < 5; i++) {
			BigSymbol b = reels.bigsymbol[i];
			if (b.isFlying()) b.reflying(b.getType());
			for (SmallSymbol s : reels.smallsymbol[i]) {
				if (s.isFlying()) s.reflying(s.getType());
			}
		}
		// a state whose objects are not saved goes back to its mode's Init or Lottery
		switch (Settings.state) {
		case Settings._GS_Lottery:
		case Settings._GS_Stopwait:
			// An interrupted normal spin spins again from Ready; credit was already taken in spin,
			// so nothing is charged twice.
			Settings.state = Settings._GS_Ready;
			break;
		case Settings._GS_ReelReStopWait:
			// The state is kept and only the trigger effect restarts, so ReelReStopWait can see it
			// end.
			effect.setEffect();
			break;
		case Settings._GS_DoubleLottery:
		case Settings._GS_DoubleStopwait:
		case Settings._GS_DoubleHitdisp:
		case Settings._GS_DoubleWinadd:
			// The double chain goes back to the reel choice with the win kept.
			Settings.state = Settings._GS_DoubleInit;
			break;
		case Settings._GS_BonusGameLottery:
		case Settings._GS_BonusGameStopwait:
		case Settings._GS_BonusGameHitdisp:
		case Settings._GS_BonusGameWinadd:
		case Settings._GS_BonusGameEnd:
			// The bonus is dealt and picked again from the start.
			Settings.state = Settings._GS_BonusGameInit;
			break;
		case Settings._GS_ScatterGameStopwait:
		case Settings._GS_ScatterGameHitdisp:
			// The spin is redone from its Lottery; ctFreeGame drops only on Hitdisp's first frame,
			// so a spin stopped before then is not used up.
			Settings.state = Settings._GS_ScatterGameLottery;
			break;
		case Settings._GS_WildGameStopwait:
		case Settings._GS_WildGameHitdisp:
			Settings.state = Settings._GS_WildGameLottery;
			break;
		case Settings._GS_FreeGameStopwait:
		case Settings._GS_FreeGameHitdisp:
		case Settings._GS_FreeGameWinadd:
			Settings.state = Settings._GS_FreeGameLottery;
			break;
		}
		// Resetting step makes the next run see step 1, as after go.
		step = 0;
		if (Settings.soundEnabled) bgm(Settings.state).play();
	}

	//---------------------------------------------------
	// 解放
	//---------------------------------------------------
	@Override
	public void dispose() {
		// Stops every track so none keeps playing once the screen is gone.
		stopMusic();
	}
}
