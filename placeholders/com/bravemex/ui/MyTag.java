// Placeholder until PAY brings com.bravemex.ui.MyTag (a tag shown in a TagView)
package com.bravemex.ui;

public class MyTag {
}
