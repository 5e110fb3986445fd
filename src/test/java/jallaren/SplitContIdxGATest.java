/*
 * Checks the three tables that SplitContIdxGA.main writes from ans.txt, whose cells may hold
 * pieces joined by " :: ". GAContent.csv keeps the leading part of each cell and GALeafIndex.csv
 * the last piece. GA_.csv holds the ColType labels over the last pieces, without page names.
 */
package jallaren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SplitContIdxGATest {

    @TempDir
    Path Dir;

    /**
     * Of the four 0 1 2 rows here, only two reach the output headers, which therefore have seven
     * rows.
     */
    static final String Header = "/t\t/h1\t/p\n0\t1\t2\n0\t0\t0\n0\t1\t2\nc0\tc1\tc2\n0\t1\t2\n0\t1\t2\n"
            + "Encoding\t0\t1\nColType\tMT\tOD\n";

    /**
     * Writes ans.txt and runs SplitContIdxGA.main on the folder.
     */
    private void Run(String Records) throws Exception {
        Files.writeString(Dir.resolve("ans.txt"), Header + Records);
        SplitContIdxGA.main(new String[] { Dir + "/" });
    }

    private String Read(String FileName) throws Exception {
        // Line separators become \n so the expected strings hold on any platform.
        return Files.readString(Dir.resolve(FileName)).replace(System.lineSeparator(), "\n");
    }

    @Test
    public void JobWritesThreeTables() throws Exception {
        Run("page1\tPrice :: 3\tApple :: 5\npage2\tPrice\tBanana\n");
        // Every output line, header or record, ends in a tab.
        String Head = "/t\t/h1\t/p\t\n0\t1\t2\t\n0\t0\t0\t\n0\t1\t2\t\nc0\tc1\tc2\t\nEncoding\t0\t1\t\nColType\tMT\tOD\t\n";
        assertEquals(Head + "page1\tPrice\tApple\t\npage2\tPrice\tBanana\t\n", Read("GAContent.csv"));
        assertEquals(Head + "page1\t3\t5\t\npage2\tPrice\tBanana\t\n", Read("GALeafIndex.csv"));
        assertEquals("MT\tOD\t\n3\t5\t\nPrice\tBanana\t\n", Read("GA_.csv"));
    }

    @Test
    public void PiecesFoldAndSkip() throws Exception {
        // an odd count folds into the first piece; a -1 piece goes with its partner, the next pair stays
        Run("page1\ta :: b :: c\t-1 :: 5 :: d :: 7\n");
        // With three pieces, "a :: b" is the first piece and c the last; dropping the -1 pair in
        // the second cell leaves d and 7.
        assertEquals("MT\tOD\t\nc\t7\t\n", Read("GA_.csv"));
        // Index 7 is the first record line after the seven header rows.
        assertEquals("page1\ta :: b\td\t", Read("GAContent.csv").split("\n")[7]);
    }

    @Test
    public void ColumnEmptyInEveryRowPrintsBlank() throws Exception {
        Run("page1\tPrice :: 3\n");   // split drops the empty last cell
        assertEquals("MT\tOD\t\n3\t \t\n", Read("GA_.csv"));
    }
}
