package jallaren;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Describes one column of the source table: its header values, a per-record member array and a
 * type code. The type code pairs mandatory and optional forms: 1/2 MT/OT, 3/4 MD/OD, 5/6 MS/OS,
 * 7/8 MC/OC. Each odd code is the mandatory form of the even code that follows it. Two instances
 * are equal when their TECId strings match.
 */
public class LeafNodeSet {
    private String PathId;
    private String TECId;
    private String CECId;       // 先不用管
    private String SimSeqId;    // 可以不管
    private String TypeSetId;
    private String PTypeSetId;
    private ArrayList<String> SimContent;  // 可以不管
    private String ContentId;
    private String[] LNMember; // 指複數個,可包含 row 屬性的 Page, 非指 column 的多值成員
    private byte LNType;       // MT, OT, MD, OD, MS, OS, MC or OC
    private byte Encoding;     // 0: Fixed Length, 1: Delimiter, 2: Key-Value
    private int Counter;
    private byte StartRec;     // 0: Non-Start Recod, 1: Start Record

    public LeafNodeSet() {
    }
    /**
     * Header strings start as "-", the same marker SetEncoding(byte, LeafNodeSet) writes when two
     * columns disagree. LNType 6 is an optional type, so it becomes 5 once every slot in LNMember
     * has been counted.
     */
    public LeafNodeSet(int DSize, int SetNo) { // 建立一個叢集編號為 SetNo 的初始化物件
        this.PathId     = "-";
        this.SimSeqId   = "-"; // 可以不管
        this.PTypeSetId = "-";
        this.TypeSetId  = "-";
        this.ContentId  = "-";
        this.LNMember   = new String[DSize];   // 建立一個所有成員都是 null 的 DSize 行陣列
        this.Encoding   = -1;
        this.LNType     = 6;          // 初始化為最後處理的型態     
        this.StartRec   = 0;          // 0: Non-Start Recod, 1: Start Record
        this.TECId      = Integer.toString(SetNo);  // 暫時經由叢集編號, 寫入到末端節點的 TECId 欄位中
    }
    /**
     * Leaves PathId, ContentId and TECId null. Calling equals, hashCode or either
     * SetEncoding/AddLNMember overload that compares them would then fail or compare against null.
     */
    public LeafNodeSet(int DSize) {   // 用來複製原始檔的第一欄, 用來建立 Array 特徵元素集合
        this.LNMember   = new String[DSize];   // 原始檔的行數, LNMember 成員的所有元素都是 Null
    	this.LNType     = 4;          // 此階段為列資料, LNType 為 OD
    }
    /**
     * Keeps the caller's array rather than a copy, so later writes through either reference are
     * shared.
     */
    public LeafNodeSet(String[] FP, int Counter) { 
    	this.LNMember = FP;
    	this.Counter  = Counter;
    }
    public LeafNodeSet(String TECId) {
    	this.TECId = TECId;
    }
    public void ResetCounter() {
        this.Counter = 0;         // Reset Counter to Zero
    }
    public void SetPathId(String PathId) {
        this.PathId = PathId;
    } 
    public void SetSimSeqId(String SimSeqId) {
        this.SimSeqId = SimSeqId; //相似序列編號: 辨識出版本相似的編號
    } 
    public void SetContentId(String ContentId) {
        this.ContentId = ContentId;
    } 
    public void SetTECId(String TECId) { //使用 TECId 當作區隔標記，寫入不同的 XML 檔案
        this.TECId = TECId;
    }
    public void SetCECId(String CECId) {
        this.CECId = CECId;
    } 
    public void SetTypeSetId(String TypeId) {
        this.TypeSetId = TypeId;
    } 
    public void SetPTypeSetId(String ParentId) {
        this.PTypeSetId = ParentId;
    } 
    public void SetLNType(byte LNType) {
        this.LNType = LNType;
    }
    public void SetEncoding(byte Encoding) {    	
    	this.Encoding = Encoding;  //覆寫 Encoding: 規則如何存取
    }
    /**
     * Merges another column into this one. Any header value that differs from aCol collapses to
     * "-". All four header strings must be non-null here.
     */
    public void SetEncoding(byte Encoding, LeafNodeSet aCol) {
        this.Encoding = Encoding;  //設定 Encoding 規則: 覆寫
    	if( !this.PathId.equals(aCol.GetPathId())) this.PathId = "-";
    	if( !this.SimSeqId.equals(aCol.GetSimSeqId()))this.SimSeqId = "-";  // 可以不管
    	if( !this.TypeSetId.equals(aCol.GetTypeSetId()))this.TypeSetId = "-";
    	if( !this.PTypeSetId.equals(aCol.GetPTypeSetId()))this.PTypeSetId = "-";
    	
    	// For a split encoding (> 0), ContentId no longer identifies one content, so it is reset.
    	// Only types below 5 are reclassified as MD or OD. Types 5 to 8 keep their value.
    	if( Encoding > 0)   {
            this.ContentId = "-"; // LeafNodeSet.Encoding > 0 分割內容
            if( this.LNType < 5 )
            	if( Counter == LNMember.length)  this.LNType = 3; // MD
            	else this.LNType = 4; // OD
    	}    
    	else {
            // For encoding 0 or below, the type is recomputed as MT or OT from the fill count,
            // whatever it was before.
            if( Counter == LNMember.length )  this.LNType = 1; // MT
            else this.LNType = 2; //OT    		
    	}
    }
    
    public void SetSimContent(ArrayList<String> SimContent) {
        this.SimContent = SimContent;
    }  //相似序列編號: 將證據集合放進來

    /**
     * Only the data types become composite: 3 (MD) becomes 7 (MC), and 4 (OD) becomes 8 (OC).
     * Every other type is left unchanged.
     */
    public void SetComposite() {
        if( this.LNType == 3 ) this.LNType = 7; // MC
    	else if( this.LNType == 4 ) this.LNType = 8; //OC
    } //重要: 實作行的疊合, 做綜合處理
    
    public void SetStartRec(byte StartRec) {
        this.StartRec = StartRec;   // 0: Non-Start Recod, 1: Start Record
    }
    
    public void SetLNMember(String[] LNMember) { // 複製原始資料內容到當前 GA, LNMember[] 變數中
        this.LNMember = LNMember; // 多值成員, 或原始資料內容
    }    
    /**
     * Pos must be inside LNMember. A slot that already holds content is overwritten but still
     * counted, so Counter can exceed the number of filled slots.
     */
    public void AddLNMember(int Pos, String Content, String PathId, String ContentId) {

    	this.LNMember[Pos] = Content; //將 Pos 位置, 設定為 Content 內容
    	// Switches a fixed-length column to delimiter encoding only when both the path and the
    	// content id differ from this column's own.
    	if( this.Encoding == 0 && !this.PathId.equals(PathId) && !this.ContentId.equals(ContentId) ) this.Encoding = 1; // 路徑與內容編號都不同時, 改為分割
    	IncCounter(); // Counter ++
    }
    public void AddLNMember(int Pos, String Content) { 

    	this.LNMember[Pos] = Content; //將 Pos 位置, 設定為 Content 內容 
    	IncCounter(); // Counter ++     	
    }      //比較特別的是放上證據集合： Content 存放所有行中的一個指定內容
    
    /**
     * The counter grows only when a slot goes from null to filled. Later indexes are appended with
     * a space, so "3" followed by 7 gives "3 7".
     */
    public void ConcatenateMember(int Pos, int LNIndex)  {
    	        
        if( this.LNMember[Pos] == null )  {
            this.LNMember[Pos] = Integer.toString(LNIndex);
            IncCounter(); // Counter ++              
        }
        else {
       	    this.LNMember[Pos] += " "+Integer.toString(LNIndex);
        }
    }    
    /**
     * Unlike the int overload, this never touches Counter, so the type is not promoted when all
     * slots fill.
     */
    public void ConcatenateMember(int Pos, String Content)  {
        
        if( this.LNMember[Pos] == null )  {
            this.LNMember[Pos] = Content;            
        }
        else {
       	    this.LNMember[Pos] += " "+Content;
        }
        
    }
    
    /**
     * Promotion from optional to mandatory happens only at the exact moment Counter equals the
     * array length. If the counter skips past that value, or was already above it, no promotion
     * happens. For example, a 4-row column becomes MT when the fourth member is added.
     */
    public void IncCounter() {
    	Counter++;
        if( this.Counter == this.LNMember.length) { //Counter 可視為目前總共有多少列
            if (this.LNType == 2 )  this.LNType = 1; // OT -> MT
            else if (this.LNType == 4 )  this.LNType = 3; // OD -> MD
            else if (this.LNType == 6 )  this.LNType = 5; // 初始化 OS -> MS
            else if (this.LNType == 8 )  this.LNType = 7; // OC -> MC
        }
    }

    /**
     * Counter drops even if the slot was already null. The type is not demoted back to optional.
     */
    public void DeleteMember(int Pos) {
        this.LNMember[Pos] = null; //-- 在下一個 Page 有資料, 卻在上一個 Page 沒資料時
        Counter--; 
    }

    public String GetContentId() {
        return this.ContentId;
    }
    public byte GetLNType() {
        return this.LNType;
    }
    public String GetTypeSetId() {
        return this.TypeSetId;
    }
    public String GetPTypeSetId() {
        return this.PTypeSetId;
    }
    public String GetPathId() {
        return this.PathId;
    }
    public ArrayList<String> GetSimContent() {
        return this.SimContent;
    }
    public String GetSimSeqId() {
        return this.SimSeqId;
    }
    public byte GetEncoding() {
        return this.Encoding;
    }
    public String[] GetLNMember() {
        return this.LNMember;
    }
    public int GetCounter() {
        return Counter;
    }
    public byte GetStartRec() {
        return this.StartRec;    // 0: Non-Start Recod, 1: Start Record
    }  

    /**
     * Casts without a type check, so comparing against a non-LeafNodeSet throws
     * ClassCastException. A null TECId on this side throws NullPointerException.
     */
    @Override
    public boolean equals(Object o){
	    return (this.TECId.equals( ((LeafNodeSet)o).TECId) );   //如果這個 TECId = 另外一個的 TECId 就會說他是一樣的
    }
    
    @Override
    public int hashCode(){
	int hash = 5;
	hash = 29 * hash + Objects.hashCode(this.TECId);
    return hash;
    }
    
}
