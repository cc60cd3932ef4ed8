/*
 * Drives the coin shop, the data pages and the other-apps screen by tapping. Purchases go through
 * the game's billing answer, which answerPaidForTest sets to paid or unpaid. Each of the five
 * buttons must then add its paired ITEMS entry, or nothing when unpaid. Also checks the
 * free-credit timer, the data screen's page bounds and the store links.
 */
package dp.android.Line25_5005;

import android.content.Intent;

import billing.BillingStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTest {
	/**
	 * Tap points of the five purchase buttons, in the same order as the SKUs and ITEMS.
	 */
	private static final int[][] SKU_BUTTONS = { { 240, 117 }, { 365, 117 }, { 110, 240 }, { 240, 240 }, { 365, 240 } };
	private static final int[] ITEMS = { Consts.ITEM_1, Consts.ITEM_2, Consts.ITEM_3, Consts.ITEM_4, Consts.ITEM_5 };

	private void buyEach(int[] expectedGain) throws Exception {
		toGame();
		for (int i = 0; i < 5; i++) {
			int before = Settings.credit;
			tap(30, 300);
			tap(SKU_BUTTONS[i][0], SKU_BUTTONS[i][1]);
			// Each purchase returns straight to the game screen.
			assertTrue(controller.get().getCurrentScreen() instanceof GameScreen);
			assertEquals(before + expectedGain[i], Settings.credit);
		}
	}

	@Test
	public void paidPurchaseAddsItsItemAndSaves() throws Exception {
		BillingStandIn.answerPaidForTest(true);
		try {
			buyEach(ITEMS);
		} finally {
			// Reset in finally so other tests get unpaid answers even if an assertion fails.
			BillingStandIn.answerPaidForTest(false);
		}
		int credit = Settings.credit;
		// Credits survive the relaunch because each paid purchase saves.
		relaunchToTitle();
		assertEquals(credit, Settings.credit);
	}

	@Test
	public void unpaidPurchaseAddsNothing() throws Exception {
		buyEach(new int[5]);
	}

	@Test
	public void freeCreditsComeOnceInFourHours() {
		toGame();
		tap(30, 300);
		tap(110, 117);
		// The first free tap brings credit to 1600, and a second tap right after adds nothing.
		assertEquals(1600, Settings.credit);
		tap(110, 117);
		assertEquals(1600, Settings.credit);
		// Four hours is 14,400,000 ms; requiring more than 14,300,000 ms leaves 100 s of slack for
		// the test's own run time.
		assertTrue(Settings.nextservicetime - System.currentTimeMillis() > 14300000L);
	}

	@Test
	public void myDataPagesAndLeavesAtBothEnds() {
		toGame();
		tap(90, 300);
		MydataScreen data = (MydataScreen) controller.get().getCurrentScreen();
		// Right taps step through pages 1 to 4.
		for (int page = 1; page <= 4; page++) {
			tap(360, 160);
			assertEquals(page, data.page);
		}
		tap(100, 160);
		assertEquals(3, data.page);
		tap(360, 160);
		// From page 3 one tap reaches page 4 and the next leaves for the game, just as a left tap
		// on the first page does below.
		tap(360, 160);
		assertTrue(controller.get().getCurrentScreen() instanceof GameScreen);
		tap(90, 300);
		tap(100, 160);
		assertTrue(controller.get().getCurrentScreen() instanceof GameScreen);
	}

	@Test
	public void otherAppsLinksOpenMarketAndButtonsReturn() {
		toGame();
		Set<String> uris = new HashSet<>();
		tap(150, 300);
		for (int i = 0; i < 12; i++) {
			// Two columns at x 131 and 344 with six rows at y 78, 114, 150, 186, 222 and 258.
			tap(i < 6 ? 131 : 344, 78 + 36 * (i % 6));
			Intent intent = shadowOf(controller.get()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			uris.add(intent.getDataString());
		}
		// All twelve links must open distinct store URIs.
		assertEquals(12, uris.size());
		assertTrue(uris.contains("market://details?id=dp.android.SlotThePharaoh"));
		assertTrue(uris.contains("market://details?id=dp.android.Line8_9004"));
		shadowOf(controller.get().getApplication()).checkActivities(true);	// a device with no app for store links
		// When no activity can handle the link, the tap leaves the app on the other-apps screen
		// instead of failing.
		tap(131, 78);
		assertTrue(controller.get().getCurrentScreen() instanceof OtherAppScreen);
		tap(50, 295);
		assertTrue(controller.get().getCurrentScreen() instanceof GameScreen);
		tap(150, 300);
		// (430, 295) is a second way back to the game.
		tap(430, 295);
		assertTrue(controller.get().getCurrentScreen() instanceof GameScreen);
	}
}
