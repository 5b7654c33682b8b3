attribute vec3 a_position;
attribute vec3 a_normal;
attribute vec2 a_texCoord0;

uniform mat4 u_projViewTrans;
uniform mat4 u_worldTrans;

varying vec2 v_texCoords;
varying vec3 v_normal;

void main() {
    v_texCoords = a_texCoord0;
    v_normal = normalize(mat3(u_worldTrans) * a_normal);
    gl_Position = u_projViewTrans * u_worldTrans * vec4(a_position, 1.0);
}
