/*
 * Declares no fields, constructors or methods beyond those inherited from Object.
 */
package com.dalsaro.mytv.model;

public final class ScoreEvent {
}
