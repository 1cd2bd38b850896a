package cn.com.pritatec.libs.b2c.data.response;

/**
 * One entry of a search result's highlightedDocs. Nothing reads its content, so it declares no
 * fields and Gson skips the keys it carries.
 */
public class HighlightedDocsBean {
}
