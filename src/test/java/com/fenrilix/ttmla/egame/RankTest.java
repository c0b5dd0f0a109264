/*
 * Sends rank requests through Util.getRankData and HttpConnector to a fresh local RankServer, a
 * closed port, a socket that never answers, or with the service switched off. The answer is read
 * from the Cocos2dxHelper log: op 1 with the data, or -1 with an error text.
 */
package com.fenrilix.ttmla.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvotia.analytics.util.AppConfig;
import com.welvotia.analytics.util.HttpConnector;
import com.welvotia.analytics.util.Util;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

import rank.RankServer;

public class RankTest extends GameTestBase {
	private RankServer server;

	@Before
	public void startServer() throws Exception {
		server = new RankServer(0);
		launch();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void theServersAnswerReachesTheGame() throws Exception {
		ShadowBuild.setModel("Galaxy Nexus");
		String answer = rankFrom(server.url(), 120);

		assertTrue(answer, answer.startsWith("returnRankData op=1 data=<Root><rank score=\"120\""));
		assertTrue(answer, answer.contains("download=\"1\""));
	}

	@Test
	public void nothingListeningGivesTheErrorAndTheNextRequestGoesThrough() throws Exception {
		// Binding port 0 and closing it leaves a free port nothing listens on, so the connection
		// is refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();

		assertEquals("returnRankData op=-1 data=Socket异常",
				rankFrom("http://127.0.0.1:" + closed.getLocalPort() + "/rank.php", 5));
		assertTrue(rankFrom(server.url(), 5).startsWith("returnRankData op=1 data=<Root>"));
	}

	@Test
	public void withTheServiceOffTheLocalDataGoesBack() throws Exception {
		AppConfig.isOpenService = false;

		Util.getRankData(5, 1);

		assertEquals("returnRankData op=1 data=" + HttpConnector.localData, awaitRankData());
	}

	@Test
	public void aTimeoutIsTriedOnceMoreThenReported() throws Exception {
		// Kept open but never accepted, so the connection is made yet no response comes and the
		// read times out.
		ServerSocket silent = new ServerSocket(0);
		try {
			String answer = rankFrom("http://127.0.0.1:" + silent.getLocalPort() + "/rank.php", 5);

			assertEquals("returnRankData op=-1 data=Socket连接超时", answer);
			int attempts = 0;
			for (String message : logs("HttpConnector")) {
				attempts += message.startsWith("run url:") ? 1 : 0;
			}
			// Each try logs a run url: line; two means one retry after the first timeout.
			assertEquals(2, attempts);
		} finally {
			silent.close();
		}
		assertTrue(rankFrom(server.url(), 5).startsWith("returnRankData op=1 data=<Root>"));
	}
}
