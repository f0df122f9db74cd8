package com.elvevio.net.entity.common;

/**
 * 分页信息 sent beside a list. The app reads none of it.
 */
public class QueryPage {
}
