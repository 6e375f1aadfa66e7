/*
 * Class with no fields or methods; instances carry no data.
 */
package com.example.live.livebrostcastdemo.bean;

public class EmptBean {
}
