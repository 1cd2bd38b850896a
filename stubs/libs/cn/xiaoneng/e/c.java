// Stand-in (stubs/) for the XiaoNeng chat SDK's chat parameters.
package cn.xiaoneng.e;

public class c {
    public a a = new a();
    public String b;
    public String c;
    public String d;
    public String e;
}
