package brilaro;

import java.util.Arrays;

/**
 * One column of a tab-separated table: its label type code, its cells, and its pairing with a
 * column of the other table. After matching, NumMatch and Performance hold the score.
 */
public class Column {
    private byte COLType;           /*current column type*/
                                    // CODE FOR ATTRIBUTE TYPE (from the header label)
                                    // 1: MT
                                    // 2: OT
                                    // 3: MD
                                    // 4: OD
                                    // 5: MR
                                    // 6: OR
                                    // 7: MC
                                    // 8: any other label
    private int COLNo;              /*current column no*/
    private int NumCell;            /*number of cells (rows) in the column*/
    /**
     * Index of the paired column in the other table. -1 means unpaired, and Process relies on that
     * value.
     */
    private int COLMatch;           /*connected column*/
    private int NumMatch;           /*total number of similar connected cell*/
    private double Performance;
    private String [] COLMember;
    
    /*constructor*/
    public Column()
    {
        
    }
    
    /**
     *
     * @param COLType
     * @param COLNo
     * @param TableSize     number of row
     */
    public Column(byte COLType, int COLNo, int TableSize)
    {
        this.COLType = COLType;
        this.COLNo = COLNo;
        this.NumCell = TableSize;
        // Every cell starts as "-1", which marks a cell that was never filled. Callers trim and
        // compare cells, so no cell may be null.
        this.COLMember = new String[TableSize];
        Arrays.fill(this.COLMember, "-1");
        // -1 marks the column as not yet matched.
        this.COLMatch = -1;
    }
    
    public void SetCOLType(byte COLType)
    {
        this.COLType = COLType;
    }
    
    /*setter*/
    public void SetCOLMember(int Pos, String Content)
    {
        // Pos must be within 0..NumCell-1.
        this.COLMember[Pos] = Content;
    }
    /**
     * Changes only the count used for scoring; the cell array keeps its constructed length.
     */
    public void SetNumCell(int numCell) {
        this.NumCell = numCell;
    }
    public void SetCOLMatch(int COLMatch) {
        this.COLMatch = COLMatch;
    }
    public void SetNumMatch(int NumMatch) {
        this.NumMatch = NumMatch;
    }
    public void SetPerformance(double Performance) {
        this.Performance = Performance;
    }
    
    //column getter
    public byte GetCOLType() {
        return this.COLType;
    }
    public int GetCOLNo() {
        return this.COLNo;
    }
    public int GetNumCell() {
        return this.NumCell;
    }
    public String [] GetCOLMember() {
        // Returns the internal array itself, so writes through it change the column.
        return this.COLMember;
    }
    public int GetCOLMatch() {
        return this.COLMatch;
    }
    public int GetNumMatch() {
        return this.NumMatch;
    }
    public double GetPerformance() {
        return this.Performance;
    }
}
