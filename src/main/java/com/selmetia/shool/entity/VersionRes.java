/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.selmetia.shool.entity;

public class VersionRes {
}
