/*
 * Adds nothing to SearchParam; its inherited setters return SearchParam, not this subtype.
 */
package cn.com.pritatec.libs.b2c.data.request;

public class CategorySearchParam extends SearchParam
{
}
