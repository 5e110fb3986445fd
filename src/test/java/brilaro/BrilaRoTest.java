package brilaro;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class BrilaRoTest {

    @TempDir
    Path Dir;

    /**
     * Writes GA.txt and predictions.csv, runs BrilaRo.main on them and returns what it printed.
     */
    private String Run(String GA, String ED) throws Exception {
        Files.writeString(Dir.resolve("GA.txt"), GA);
        Files.writeString(Dir.resolve("predictions.csv"), ED);
        // main takes no arguments, so the input folder goes through this static field, and it
        // stays set after the test.
        BrilaRo.Folder = Dir + "/";
        PrintStream Console = System.out;
        ByteArrayOutputStream Out = new ByteArrayOutputStream();
        // Autoflush and UTF-8 here match the UTF-8 decoding of the buffer on return.
        System.setOut(new PrintStream(Out, true, "UTF-8"));
        try {
            BrilaRo.main(new String[0]);
        } finally {
            System.setOut(Console);
        }
        return Out.toString("UTF-8");
    }

    private static void AssertPrints(String Out, String... Lines) {
        for (String Line : Lines) {
            // Fragments are matched, so tabs inside a line are checked but line order is not.
            assertTrue(Out.contains(Line), "missing [" + Line + "] in:\n" + Out);
        }
    }

    @Test
    public void JobPrintsSetAndDataScores() throws Exception {
        // Golden OD column 4 has no extracted partner; row 2 of the extracted OD column is blank.
        String Out = Run("MT\tMD\tOD\tMR\tOD\n"
                + "Name:\tApple\tred\ta1\tSpain\n"
                + "Name:\tBanana\tyellow\tb2\tPeru\n"
                + "Name:\tCherry\tdark red\tc3\tChile\n",
                "MT\tMD\tOD\tMR\n"
                + "Name:\tApple\tred\ta1\n"
                + "Name:\tBanana\t\tb2\n"
                + "Name:\tCherry\tdark red\tc3\n");
        AssertPrints(Out,
                "Set of golden answer:\t1", "Set of extracted web pages:\t1", "Set of correct extracted:\t1",
                "Precision Set:\t1.000", "Recall Set:\t1.000",
                // per column: MT 3/3, MD 3/3, OD 2/3, MR blank, unmatched OD 0
                "#Precision\t1.000\t1.000\t0.667\t \t",
                "#Recall\t1.000\t1.000\t0.667\t \t0.000\t",
                // precision (1 + 2/3) / 2, recall (1 + 2/3 + 0) / 3, F-1 2PR/(P+R)
                "Precision Data: \t0.833", "Recall Data: \t0.556", "F-1 Data: \t0.667");
    }

    @Test
    public void CellCountsOnlyAboveThreshold() throws Exception {
        // "abce" against "abcd" is 0.75 and counts; "abd" against "abc" is 0.667 and 7 of 10 is 0.7: neither does
        AssertPrints(Run("MD\nabcd\nabc\nabcdefghij\n", "MD\nabce\nabd\nabcdefgxyz\n"),
                "#Matched Cells\t1\t", "Precision Data: \t0.333");
    }

    @Test
    public void LaterBetterColumnTakesGoldenColumn() throws Exception {
        // The first extracted column matches 1 of 3 but the second matches 3 of 3 and takes golden
        // column 0. The unmatched first column adds 0, so precision is (0 + 1)/2.
        String Out = Run("MD\nalpha\nbravo\ncharlie\n", "MD\tMD\nalpha\talpha\nzzz\tbravo\nzzz\tcharlie\n");
        AssertPrints(Out, "Match Col GA\t-1\t0\t", "Precision Data: \t0.500", "Recall Data: \t1.000");
    }

    @Test
    public void MixedSetPairAndTemplateStayOutOfScores() throws Exception {
        // MR against OR still pairs its cells; the unmatched template column does not lower the data scores
        String Out = Run("MT\tMR\tMD\nName:\ta1\tx\nName:\tb2\ty\n", "MT\tOR\tMD\nqq\ta1\tx\nqq\tb2\ty\n");
        // The MR and OR pair is not a set match, and precision is (1 + 1)/2 over the two data
        // columns.
        AssertPrints(Out, "Match Col GA\t-1\t1\t2\t", "Set of correct extracted:\t0",
                "Precision Data: \t1.000", "Recall Data: \t1.000");
    }
}
