package velnelio.m55lp.xizjl.common.util;

import java.util.ArrayList;

import app.util.ApiUrls;
import velnelio.m55lp.xizjl.bean.Expression;

/**
 * The built-in faces: code "[#imgfaceN#]" (numbered as the face panel writes them: the first part
 * from 1, the second part from 88) and the drawable shown for it.
 */
public class ExpressionConstants {
    private static ExpressionConstants instance;

    public final ArrayList<Expression> expressionList = new ArrayList<>();

    private ExpressionConstants() {
        add(ApiUrls.faceIconResIdsFirstPart, 1);
        add(ApiUrls.faceIconResIdsSecondPart, 88);
    }

    private void add(Integer[] resIds, int firstNumber) {
        for (int i = 0; i < resIds.length; i++) {
            Expression e = new Expression();
            String code = "[#imgface" + (firstNumber + i) + "#]";
            e.setCode(code);
            e.setName(code);
            e.setRes(resIds[i]);
            expressionList.add(e);
        }
    }

    public static synchronized ExpressionConstants getInstance() {
        if (instance == null) {
            instance = new ExpressionConstants();
        }
        return instance;
    }
}
