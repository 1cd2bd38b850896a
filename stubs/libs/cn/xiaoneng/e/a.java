// Stand-in (stubs/) for the XiaoNeng chat SDK's group settings of the chat parameters.
package cn.xiaoneng.e;

public class a {
    public int a;
    public int b;
    public int c;
    public String d;
    public String l;
}
