/*
 * Tests the plug-in end to end through StandInServer. Each test builds a fresh server over a
 * temporary plugins folder, feeds it console lines such as join, click, commands and chat, and
 * compares the printed text. The run helper clears the shared output buffer first, so each
 * assertion sees only the lines it sent. The load message printed by start stays in the buffer
 * until the first run. The menu tests rely on the layout they print: colors in slots 0 to 15, the
 * about item in 30 and Close in 31.
 */
package dev.bririrex.colorfulchat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Each test types console lines into the stand-in server, which loads the plug-in from its
 * plugin.yml on the test classpath, and reads what comes back.
 */
class ColorfulChatTest {
    /**
     * The colored tag that begins the plug-in's messages, as in its console error.
     */
    private static final String PREFIX = "§8[§c§lCo§6§llo§e§lrf§a§lul§9§lCh§5§lat§8] ";

    /**
     * JUnit gives each test a new empty folder, so config.yml is saved afresh every time.
     */
    @TempDir
    File plugins;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        // Autoflush is on, so each println reaches the buffer before run reads it.
        server = new StandInServer(new PrintStream(output, true, StandardCharsets.UTF_8));
        server.load(getClass().getClassLoader(), plugins);
    }

    /**
     * Runs the lines and returns what they printed.
     */
    private String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    @Test
    void startSavesTheConfigAndItsDefaultColorReachesJoiningPlayers() throws Exception {
        // Only start has written to the buffer so far, because run has not reset it yet.
        assertEquals("[console] Enabled ColorfulChat v1.0.0\n", output.toString(StandardCharsets.UTF_8));
        assertTrue(Files.readString(new File(plugins, "ColorfulChat/config.yml").toPath()).contains("default-color: \"§f\""));
        assertEquals("<Alex> §fhi\n", run("join Alex", "Alex hi"));
    }

    @Test
    void welcomeHintsFollowEachPermission() {
        assertEquals("[Alex] " + PREFIX + "Welcome\n[Alex] " + PREFIX + "Your\n", hints("join Alex chatcolor.change chatcolor.custom"));
        assertEquals("[Bob] " + PREFIX + "Welcome\n", hints("join Bob chatcolor.change"));
        assertEquals("[Cat] " + PREFIX + "Your\n", hints("join Cat chatcolor.custom"));
        assertEquals("", hints("join Dan"));
    }

    /**
     * What the line printed, each message cut after its first word.
     */
    private String hints(String line) {
        // Each match runs from §e to the end of its line, because the dot stops at newlines. The
        // §e§l inside PREFIX cannot match, since § is not a \w character. So "[Bob] " + PREFIX +
        // "§eWelcome to x" becomes "[Bob] " + PREFIX + "Welcome".
        return run(line).replaceAll("§e(\\w+).*", "$1");
    }

    @Test
    void returningPlayerGetsNoHintAndKeepsTheirColor() {
        // Alex first joins and picks aqua in slot 0. Rejoining under the same name keeps that
        // data, and the expected output shows no hint even with both permissions.
        run("join Alex chatcolor.change", "Alex /chatcolor", "click Alex 0");
        assertEquals("<Alex> §bhi\n", run("join Alex chatcolor.change chatcolor.custom", "Alex hi"));
    }

    @Test
    void chatcolorAndItsAliasOpenTheMenuWithTheCurrentColorSelected() {
        run("join Alex chatcolor.change");
        String menu = run("Alex /chatcolor");
        assertTrue(menu.startsWith("Alex opened \"Chat Colors\"\n0: §bAqua | §eClick to set your chat color to aqua\n"));
        assertTrue(menu.contains("\n14: §fWhite | §aSelected\n15: §eYellow | §eClick to set your chat color to yellow\n"
                + "30: " + PREFIX + "§lv1.0.0 | §eCommand §e/colorfulchat\n31: §cClose | §eClose GUI\n"));
        // One opened line plus 18 items: the colors in slots 0 to 15, the about item and Close.
        assertEquals(19, menu.lines().count());
        // openInventory closes the open menu first, which is why the closed line comes before the
        // same listing.
        assertEquals("Alex closed \"Chat Colors\"\n" + menu, run("Alex /colorfulchat"));
    }

    @Test
    void chatcolorRefusesPlayersWithoutPermissionAndTheConsole() {
        assertEquals("[Bob] You do not have permission to use /chatcolor.\n", run("join Bob", "Bob /chatcolor"));
        // The console holds every permission, so it reaches the non-player branch of onCommand.
        assertEquals("[console] " + PREFIX + "§cOnly players can choose a chat color.\n", run("/chatcolor"));
    }

    @Test
    void clickingEachColorStoresItsCodeAndTheMenuMarksIt() {
        run("join Alex chatcolor.change");
        for (int slot = 0; slot < 16; slot++) {
            String start = slot + ": ";
            String item = run("Alex /chatcolor").lines().filter(line -> line.startsWith(start)).findFirst().orElseThrow();
            // For example, "0: §bAqua | …" gives the name "§bAqua" and the code "§b".
            String name = item.substring(item.indexOf(' ') + 1, item.indexOf(" | "));
            String code = name.substring(0, 2);
            assertTrue(run("click Alex " + slot).startsWith("[Alex] " + PREFIX + "§eChat color changed to: " + code));
            assertTrue(run("Alex /chatcolor").contains("\n" + slot + ": " + name + " | §aSelected\n"), name);
            // Slot 31 closes the menu, and the next chat line then starts with the new code.
            assertEquals("Alex closed \"Chat Colors\"\n<Alex> " + code + "hi\n", run("click Alex 31", "Alex hi"));
        }
    }

    @Test
    void aboutItemIsKeptAndClosesTheMenuWhileAnEmptySlotChangesNothing() {
        run("join Alex chatcolor.change", "Alex /chatcolor");
        // Nothing is printed, so the click with a held DIAMOND was cancelled; an uncancelled click
        // would print a put line.
        assertEquals("", run("click Alex 20", "click Alex 20 DIAMOND"));
        assertEquals("Alex closed \"Chat Colors\"\n<Alex> §fhi\n", run("click Alex 30", "Alex hi"));
    }

    @Test
    void chatTranslatesAmpersandCodesOnlyForCustomHolders() {
        run("join Alex chatcolor.custom");
        // The default §f comes first, then &a and &L become §a and §l.
        assertEquals("<Alex> §f§ahi §lthere\n", run("Alex &ahi &Lthere"));
        assertEquals("<Bob> §f&ahi\n", run("join Bob", "Bob &ahi"));
    }

    @Test
    void unknownStoredColorShowsGraySelected() throws Exception {
        // Overwrites the saved config. start then loads a new server, and saveDefaultConfig keeps
        // the existing file.
        Files.writeString(new File(plugins, "ColorfulChat/config.yml").toPath(), "default-color: \"§k\"\n");
        start();
        // §k matches no menu color, and the menu then marks Gray in slot 10 as selected.
        assertTrue(run("join Alex chatcolor.change", "Alex /chatcolor").contains("\n10: §7Gray | §aSelected\n"));
    }
}
