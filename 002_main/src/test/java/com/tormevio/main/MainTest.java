/*
 * Runs the compiled plugin through Server.run in a fresh temporary folder per test, feeding it
 * console lines and checking the printed output. GUI grants boots.gui and sends /boots as Steve.
 * NEW holds the start shared by the message and wear lines of each boots click.
 */
package com.tormevio.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    private static final String GUI = "perm boots.gui\n/boots\n";
    private static final String NEW = "message to Steve: §aDu hast nun §nneue §r§aBoots an!\nSteve wears ";

    @TempDir
    Path dir;

    private String run(String console) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server.run(dir.toFile(), "target/classes", new StringReader(console), out);
        return out.toString(UTF_8);
    }

    @Test
    void enablingPrintsItsConsoleLines() throws Exception {
        // assertEquals makes any extra line, such as a printed stack trace, fail the test.
        assertEquals("§8[§6Boots§8] §aDas Plugin ist aktiviert!\n"
                + "§8§8[§6Boots§a§aDas Plugin wurde von SampleDev(DevSample) gecodet!\n", run(""));
    }

    @Test
    void bootsOpensGuiOnlyWithPermission() throws Exception {
        assertTrue(run(GUI).endsWith("Steve opened \"§6BootsGUI\", 9 slots\n"
                + "  slot 0: LEATHER_BOOTS \"§4Loveboots\" RED\n"
                + "  slot 1: LEATHER_BOOTS \"§eFireboots\" ORANGE\n"
                + "  slot 2: LEATHER_BOOTS \"§aHappyboots\" LIME\n"
                + "  slot 8: PAPER \"§7Dieses Plugin ist von SampleDev(DevSample)\"\n"));
        // Without boots.gui no menu opens.
        assertFalse(run("/boots\n").contains("opened"));
    }

    @Test
    void clickingBootsPutsThemOnAndCreditsStay() throws Exception {
        // The click on the credits in slot 8 prints only a wear line, so the Happyboots stay on
        // and no took line appears.
        assertTrue(run(GUI + "click 0\nclick 1\nclick 2\nclick 8\n").endsWith(
                NEW + "LEATHER_BOOTS \"§4Loveboots\" RED\n" + NEW + "LEATHER_BOOTS \"§eFireboots\" ORANGE\n"
                + NEW + "LEATHER_BOOTS \"§aHappyboots\" LIME\n"
                + "Steve wears LEATHER_BOOTS \"§aHappyboots\" LIME\n"));
    }

    @Test
    void movingShowsTheEffectOfTheBootsWorn() throws Exception {
        // The move before any click prints no effect, and only the move after wearing Loveboots
        // shows HEART.
        assertEquals("effect HEART at 1.0 2.0 3.0, data 1\n", run(GUI + "move 0 0 0\nclick 0\nmove 1 2 3\n")
                .replaceAll("(?m)^(?!effect).*\n", ""));
    }
}
