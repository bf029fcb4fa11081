package com.example.hegangresident.bean;

/** Element type of ParticulActivity's picture list. */
public class DemoBean {
}
