/*
 * Runs the compiled plugin from target/classes through Server.run, which enables it in a temporary
 * folder, feeds it console lines and returns all printed output, then checks that output and
 * config.yml. GUI grants the permission and opens the menu as Steve. config.yml carries over
 * between runs within one test but never between tests, since each test gets its own folder.
 */
package com.tormevio.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    private static final String GUI = "perm boots.gui\n/boots\n";
    /**
     * What Server.click prints after each click while the Loveboots are worn.
     */
    private static final String LOVE = "Steve wears LEATHER_BOOTS \"§4Loveboots\" RED\n";

    @TempDir
    Path dir;

    /**
     * Every call starts a new player, so permissions and worn boots reset.
     */
    private String run(String console) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server.run(dir.toFile(), "target/classes", new StringReader(console), out);
        return out.toString(UTF_8);
    }

    /**
     * Must match the data folder JavaPlugin.load derives from the plugin.yml name.
     */
    private Path config() throws Exception {
        return Files.createDirectories(dir.resolve("plugins/Boots")).resolve("config.yml");
    }

    @Test
    void enablingWritesDefaultsAndKeepsEditedValues() throws Exception {
        run("");
        String written = Files.readString(config());
        assertEquals("# This Plugin is Coded by SampleDev(DemoCoder)\nGUI-Permission: boots.gui\nMessages:\n"
                + "  loveboots: '&aDu hast nun die &4Loveboots &aan'\n"
                + "  fireboots: '&aDu hast nun die &eFireboots &aan'\n"
                + "  happyboots: '&aDu hast nun die Happyboots an'\n", written);
        // After re-enabling, copied defaults must refill the missing keys while the edited
        // permission stays.
        Files.writeString(config(), "GUI-Permission: vip\n");
        run("");
        assertEquals(written.replace("boots.gui", "vip"), Files.readString(config()));
    }

    @Test
    void bootsOpensGuiForPlayerWithConfiguredPermission() throws Exception {
        assertTrue(run(GUI).endsWith("Steve opened \"§6BootsGUI\", 9 slots\n"
                + "  slot 0: LEATHER_BOOTS \"§4Loveboots\" RED\n"
                + "  slot 1: LEATHER_BOOTS \"§eFireboots\" ORANGE\n"
                + "  slot 2: LEATHER_BOOTS \"§aHappyboots\" LIME\n"
                + "  slot 7: PAPER \"§7Dieses Plugin ist von SampleDev(DemoCoder)\"\n"
                + "  slot 8: BARRIER \"§cBoots ausziehen\"\n"));
        // The line without a slash runs as the console, which holds every permission but is no
        // player.
        assertFalse(run("/boots\nboots\n").contains("opened"));
        Files.writeString(config(), "GUI-Permission: vip\n");
        assertFalse(run(GUI).contains("opened"));
        assertTrue(run("perm vip\n/boots\n").contains("opened"));
    }

    @Test
    void clickingBootsPutsThemOnWithConfiguredMessage() throws Exception {
        // The other messages must fall back to the defaults, with & codes turned into §.
        Files.writeString(config(), "Messages:\n  loveboots: '&dLiebe'\n");
        assertTrue(run(GUI + "click 0\nclick 1\nclick 2\n").endsWith("message to Steve: §dLiebe\n" + LOVE
                + "message to Steve: §aDu hast nun die §eFireboots §aan\n"
                + "Steve wears LEATHER_BOOTS \"§eFireboots\" ORANGE\n"
                + "message to Steve: §aDu hast nun die Happyboots an\n"
                + "Steve wears LEATHER_BOOTS \"§aHappyboots\" LIME\n"));
    }

    @Test
    void barrierTakesBootsOffWhileCreditsAndEmptySlotsStay() throws Exception {
        // No took line may fall between the three, so clicking the credits or an empty slot keeps
        // the Loveboots on.
        assertTrue(run(GUI + "click 0\nclick 7\nclick 5\nclick 8\n").endsWith(LOVE + LOVE + LOVE
                + "message to Steve: §cDu hast §nnun §r§ckeine Boots mehr an!\nSteve wears no boots\n"));
    }

    @Test
    void movingShowsTheEffectOfTheBootsWorn() throws Exception {
        // The move before any click prints no effect, and each later move shows the effect of the
        // latest boots.
        assertEquals("effect HEART at 1.0 2.0 3.0, data 1\neffect FLAME at 4.0 5.0 6.0, data 1\n"
                + "effect HAPPY_VILLAGER at 7.0 8.0 9.0, data 1\n", run(GUI + "move 0 0 0\nclick 0\nmove 1 2 3\n"
                + "click 1\nmove 4 5 6\nclick 2\nmove 7 8 9\n").replaceAll("(?m)^(?!effect).*\n", ""));
    }
}
